package com.wc.ebook.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import cn.jzvd.JzvdStd;

import com.wc.ebook.R;
import com.wc.ebook.view.activity.SchoolRoomDetailActivity;
import com.wc.ebook.view.activity.SchoolRoomDetailActivity.RoomListener;

import d.c.t;

import app.ebook.view.SchoolRoomDetailView;
import app.presenter.ArticlePingPresenter;
import app.presenter.PingInfoCallback;

import app.util.n_2;

import g.a.c_2;

/**
 * 精简版视频播放器
 */
public class JzvdStdTinyWindow extends JzvdStd {

    /**
     * 播放器类型 1 或 2，默认1
     */
    public int type = 1;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public JzvdStdTinyWindow(Context context) {
        super(context);
    }

    public JzvdStdTinyWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void a(t jzDataSource, int screen, Class cl) {
        super.a(jzDataSource, screen, cl);
    }


    @Override
    public void x() {
        super.x();
        m.setImageResource(R.drawable.jz_enlarge);
        b0_2.setVisibility(VISIBLE);
        g0.setVisibility(INVISIBLE);
        b((int) getResources().getDimension(R.dimen.jz_start_button_w_h_normal));
        h0.setVisibility(View.GONE);
        l0.setVisibility(View.GONE);
    }


    @Override
    public void onClick(View v) {
        // Only types 1 and 2 are handled; any other type value drops every click without reaching
        // the base handler.
        if (type == 1) {
            if (v.getId() == R.id.poster) {//点击视频封面
                // When a is 5 or 6, a poster click calls U() and returns before any base click
                // handling.
                if (a == 5 || a == 6) {
                    U();
                    return;
                }
            }
            // Type 1 never forwards clicks on R.id.fullscreen to the base class.
            if (v.getId() != R.id.fullscreen) {
                super.onClick(v);
            }
        } else if (type == 2) {
            super.onClick(v);
        }
    }

    @Override
    public void L() {
        super.L();
        // Only type 1 changes visibility here; type 2 keeps the base result.
        if (type == 1) {
            f0.setVisibility(VISIBLE);
            b0_2.setVisibility(VISIBLE);
        }
    }

    @Override
    public void M() {
        super.M();
        if (type == 1) {
            f0.setVisibility(VISIBLE);
            b0_2.setVisibility(VISIBLE);
        }
    }

    @Override
    public void N() {
        super.N();
        if (type == 1) {
            f0.setVisibility(VISIBLE);
            b0_2.setVisibility(VISIBLE);
        }
    }


    @Override
    public void O() {
        super.O();
        if (type == 1) {
            f0.setVisibility(VISIBLE);
            b0_2.setVisibility(VISIBLE);
        }
    }


    @Override
    public void B() {
        super.B();
        Log.i("JZVD","开始播放");
        // Every call with a listener set sends a new request for the current roomId.
        if (listener != null) {
            // 开始播放时通过详情页的 presenter 发起请求，并绑定到页面销毁事件
            RoomListener roomListener = (RoomListener) listener;
            ArticlePingPresenter presenter = (ArticlePingPresenter) SchoolRoomDetailActivity.getPresenter(roomListener.activity);
            int roomId = roomListener.activity.roomId;
            c_2 request = e.c.a.a.a_2.a(presenter.dataManager.apiService.getPingInfo(roomId))
                    .a(n_2.a(((SchoolRoomDetailView) presenter.view).lifecycle(), e.q.a.d.a_2.DESTROY));
            PingInfoCallback callback = new PingInfoCallback(presenter, presenter.view);
            request.a((m.b.b_2) callback);
            presenter.addSubscribe(callback);
        }
    }

    /**
     * Declares no methods; B() casts it to RoomListener.
     */
    public interface Listener {
    }

    public Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
