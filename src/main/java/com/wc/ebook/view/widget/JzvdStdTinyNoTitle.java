package com.wc.ebook.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.wc.ebook.R;

import d.c.t;

/**
 * 精简版视频播放器
 */
public class JzvdStdTinyNoTitle extends JzvdStd {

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

    public JzvdStdTinyNoTitle(Context context) {
        super(context);
    }

    public JzvdStdTinyNoTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void a(t jzDataSource, int screen, Class cl) {
        super.a(jzDataSource, screen, cl);
    }

    @Override
    public void a(Context context) {
        super.a(context);
        // Runs after super.a(context), so these two views start hidden whatever the base setup
        // left visible.
        b0_2.setVisibility(INVISIBLE);
        e0.setVisibility(INVISIBLE);
    }

    @Override
    public void x() {
        super.x();
        m.setImageResource(R.drawable.jz_enlarge);
        b0_2.setVisibility(INVISIBLE);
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
        if (type == 1) {
            f0.setVisibility(VISIBLE);
            b0_2.setVisibility(VISIBLE);
        }
    }

    @Override
    public void Q() {
        // The visibility changes are posted, so they run after super.Q() below has returned and
        // override what it set synchronously.
        if (b == Jzvd.Q) {
            post(() -> {
                b0_2.setVisibility(VISIBLE);
                e0.setVisibility(VISIBLE);
            });
        } else {
            post(() -> {
                b0_2.setVisibility(INVISIBLE);
                e0.setVisibility(INVISIBLE);
            });
        }
        super.Q();
    }

    @Override
    public void M() {
        super.M();
        // Type 2 hides b0_2 after the base method; other types keep what super set.
        if (type == 1) {
            f0.setVisibility(VISIBLE);
            b0_2.setVisibility(VISIBLE);
        } else if (type == 2) {
            b0_2.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void N() {
        super.N();
        if (type == 1) {
            f0.setVisibility(VISIBLE);
            b0_2.setVisibility(VISIBLE);
        } else if (type == 2) {
            b0_2.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void p() {
        super.p();
        // Applied after super.p(), so these hides take precedence over the base state change.
        b0_2.setVisibility(INVISIBLE);
        e0.setVisibility(INVISIBLE);
        Log.i("JZVD", "onStatePause");
    }

    @Override
    public void r() {
        super.r();
        b0_2.setVisibility(INVISIBLE);
        e0.setVisibility(INVISIBLE);
        Log.i("JZVD", "onStatePreparing");
    }

    @Override
    public void O() {
        super.O();
        if (type == 1) {
            f0.setVisibility(VISIBLE);
            b0_2.setVisibility(VISIBLE);
        } else if (type == 2) {
            b0_2.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void i() {
        super.i();
        b0_2.setVisibility(INVISIBLE);
        e0.setVisibility(INVISIBLE);
    }

}
