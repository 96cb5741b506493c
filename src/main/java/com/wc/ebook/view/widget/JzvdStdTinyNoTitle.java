/*
 * Keeps JzvdStd's back button and title hidden in most player states, with the public `type` field
 * choosing between two behaviours each time a hook runs. With type 1, a poster tap during play or
 * pause only toggles the controls and fullscreen taps are dropped. Also with type 1, the playing
 * and paused layouts force the thumbnail and back button visible. With type 2, clicks go straight
 * to the base class, and the playing-clear and both pause layouts hide the back button. Most
 * overrides let the base method run first and then overwrite its visibility choices.
 * changeUiToComplete instead posts its changes before calling super.
 */
package com.wc.ebook.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.wc.ebook.R;

import cn.jzvd.JZDataSource;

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
    public void setUp(JZDataSource jzDataSource, int screen, Class cl) {
        super.setUp(jzDataSource, screen, cl);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Runs after super.init(context), so these two views start hidden whatever the base setup
        // left visible.
        backButton.setVisibility(INVISIBLE);
        titleTextView.setVisibility(INVISIBLE);
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        // After the base normal-screen layout, this restores the enlarge icon, hides both back
        // controls and uses the normal start-button size. GONE, not INVISIBLE, removes the
        // battery/time row and clarity selector from layout entirely.
        fullscreenButton.setImageResource(R.drawable.jz_enlarge);
        backButton.setVisibility(INVISIBLE);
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
            // Type 1 never forwards fullscreen clicks, so that button does nothing in this mode. A
            // poster tap in any state other than playing or paused still reaches the base handler
            // here.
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
        if (type == 1) {
            // Type 1 keeps the thumbnail drawn over the video and shows the back button. Type 2
            // keeps whatever the base playing layout chose.
            thumbImageView.setVisibility(VISIBLE);
            backButton.setVisibility(VISIBLE);
        }
    }

    @Override
    public void changeUiToComplete() {
        // The visibility changes are posted, so they run after super.changeUiToComplete() below has returned and
        // override what it set synchronously.
        if (screen == Jzvd.SCREEN_FULLSCREEN) {
            post(() -> {
                backButton.setVisibility(VISIBLE);
                titleTextView.setVisibility(VISIBLE);
            });
        } else {
            post(() -> {
                backButton.setVisibility(INVISIBLE);
                titleTextView.setVisibility(INVISIBLE);
            });
        }
        super.changeUiToComplete();
    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
        // Type 2 hides backButton after the base method; other types keep what super set.
        if (type == 1) {
            // Same override as in changeUiToPlayingShow, repeated because the base clear layout
            // hides these views again.
            thumbImageView.setVisibility(VISIBLE);
            backButton.setVisibility(VISIBLE);
        } else if (type == 2) {
            backButton.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        if (type == 1) {
            // Pausing with controls shown follows the same per-type rule as the playing layouts.
            thumbImageView.setVisibility(VISIBLE);
            backButton.setVisibility(VISIBLE);
        } else if (type == 2) {
            backButton.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        // Applied after super.onStatePause(), so these hides take precedence over the base state change.
        backButton.setVisibility(INVISIBLE);
        titleTextView.setVisibility(INVISIBLE);
        Log.i("JZVD", "onStatePause");
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        // Preparing always hides back and title whatever the type, so a type 1 back button only
        // reappears once a playing or paused layout runs.
        backButton.setVisibility(INVISIBLE);
        titleTextView.setVisibility(INVISIBLE);
        Log.i("JZVD", "onStatePreparing");
    }

    @Override
    public void changeUiToPauseClear() {
        super.changeUiToPauseClear();
        if (type == 1) {
            // Type 1 pause-clear shows the thumbnail and back button; type 2 hides only the back
            // button.
            thumbImageView.setVisibility(VISIBLE);
            backButton.setVisibility(VISIBLE);
        } else if (type == 2) {
            backButton.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        // Returning to the idle layout always hides back and title, matching init.
        backButton.setVisibility(INVISIBLE);
        titleTextView.setVisibility(INVISIBLE);
    }

}
