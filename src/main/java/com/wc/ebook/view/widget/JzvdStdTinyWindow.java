/*
 * Wraps JzvdStd as a small inline player whose normal-screen layout shows the back button, with a
 * `type` field read on each hook. Type 1 forces the thumbnail and back button visible in the
 * playing and paused layouts and drops fullscreen clicks. Type 2 leaves layouts to the base class
 * and passes every click through. Each startVideo call also reports a read for the current
 * article. It takes the presenter and articleId from the listener given to setListener and builds
 * the addSchoolRoomReadNum request. It binds that request to the detail activity's DESTROY event
 * and hands the callback to the presenter.
 */
package com.wc.ebook.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import cn.jzvd.JZDataSource;
import cn.jzvd.JzvdStd;

import com.wc.ebook.R;
import com.wc.ebook.view.activity.SchoolRoomDetailActivity.RoomListener;

import com.trello.rxlifecycle2.android.ActivityEvent;

import app.presenter.ArticlePingPresenter;
import app.presenter.PingInfoCallback;
import app.rx.RxHelper;

import app.util.CommonUtils;

import io.reactivex.Flowable;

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
    public void setUp(JZDataSource jzDataSource, int screen, Class cl) {
        super.setUp(jzDataSource, screen, cl);
    }


    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        fullscreenButton.setImageResource(R.drawable.jz_enlarge);
        // Unlike the layout changes in the type branches, this shows the back button in normal
        // screen for both types.
        backButton.setVisibility(VISIBLE);
        tinyBackImageView.setVisibility(INVISIBLE);
        changeStartButtonSize((int) getResources().getDimension(R.dimen.jz_start_button_w_h_normal));
        batteryTimeLayout.setVisibility(View.GONE);
        clarity.setVisibility(View.GONE);
    }


    @Override
    public void onClick(View v) {
        if (type == 1) {
            if (v.getId() == R.id.poster) {//点击视频封面
                // When playing or paused, a poster click calls onClickUiToggle() and returns before any base click
                // handling.
                if (state == STATE_PLAYING || state == STATE_PAUSE) {
                    onClickUiToggle();
                    return;
                }
            }
            // In type 1 a fullscreen tap is swallowed, while poster taps outside play or pause go
            // to the base handler.
            if (v.getId() != R.id.fullscreen) {
                super.onClick(v);
            }
        } else if (type == 2) {
            super.onClick(v);
        }
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        // Only type 1 alters this layout; type 2 keeps the base result untouched.
        if (type == 1) {
            thumbImageView.setVisibility(VISIBLE);
            backButton.setVisibility(VISIBLE);
        }
    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
        // Re-applied after the base clear layout, which may have hidden these views.
        if (type == 1) {
            thumbImageView.setVisibility(VISIBLE);
            backButton.setVisibility(VISIBLE);
        }
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        if (type == 1) {
            // Same type 1 override for the paused state with controls shown.
            thumbImageView.setVisibility(VISIBLE);
            backButton.setVisibility(VISIBLE);
        }
    }


    @Override
    public void changeUiToPauseClear() {
        super.changeUiToPauseClear();
        // Same type 1 override for the paused state with controls hidden.
        if (type == 1) {
            thumbImageView.setVisibility(VISIBLE);
            backButton.setVisibility(VISIBLE);
        }
    }


    @Override
    public void startVideo() {
        // The base start runs first, so the read request is sent even if playback later fails.
        super.startVideo();
        Log.i("JZVD","开始播放");
        // Every call with a listener set sends a new request for the current articleId.
        if (listener != null) {
            // 开始播放时通过详情页的 presenter 发起请求，并绑定到页面销毁事件
            RoomListener roomListener = (RoomListener) listener;
            // Both values are read at call time, so the request uses the activity's articleId as
            // it stands when playback starts.
            ArticlePingPresenter presenter = roomListener.activity.presenter;
            int articleId = roomListener.activity.articleId;
            // The call goes through the app's scheduler helper. The compose step ties the stream
            // to the activity lifecycle so it stops at DESTROY.
            Flowable request = RxHelper.applySchedulers(presenter.dataManager.api.addSchoolRoomReadNum(articleId))
                    .compose(CommonUtils.bindUntilEvent(presenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
            PingInfoCallback callback = new PingInfoCallback(presenter, presenter.view);
            // The callback subscribes before it is registered with the presenter, which can then
            // track it with its other subscriptions.
            request.subscribe(callback);
            presenter.addSubscribe(callback);
        }
    }

    /**
     * startVideo() casts it to RoomListener.
     */
    public interface Listener {
        void onListPlay(int position);
    }

    /**
     * Stays null until setListener is called; while null, startVideo sends no read request.
     */
    public Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
