// Stand-in for cn.jzvd.JzvdStd (JiaoZiVideoPlayer 7, not on Maven Central): the standard player
// with its poster, title, back button and controls; it shows and hides them by state and plays
// nothing (it stands for a video device).
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class JzvdStd extends Jzvd {

    public ImageView thumbImageView;
    public ImageView backButton;
    public TextView titleTextView;
    public ImageView tinyBackImageView;
    public LinearLayout batteryTimeLayout;
    public TextView clarity;
    /** Whether a tap on the poster last showed the controls (onClickUiToggle flips it). */
    public boolean controlsShown = true;

    public JzvdStd(Context context) {
        super(context);
    }

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Bare views are made here in code with the library's ids, while the real JzvdStd takes
        // these controls from the layout it inflates.
        thumbImageView = addControl(new ImageView(context), "poster");
        backButton = addControl(new ImageView(context), "back");
        titleTextView = addControl(new TextView(context), "title");
        tinyBackImageView = addControl(new ImageView(context), "back_tiny");
        batteryTimeLayout = addControl(new LinearLayout(context), "battery_time_layout");
        clarity = addControl(new TextView(context), "clarity");
        thumbImageView.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void setUp(JZDataSource jzDataSource, int screen, Class mediaInterfaceClass) {
        super.setUp(jzDataSource, screen, mediaInterfaceClass);
        titleTextView.setText(jzDataSource.title);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A poster tap starts playback at once in this stub; the real JzvdStd first stops with a
        // toast when there is no url and may warn before playing over mobile data.
        if (v == thumbImageView) {
            if (state == STATE_NORMAL) {
                startVideo();
            } else if (state == STATE_AUTO_COMPLETE) {
                onClickUiToggle();
            }
        } else if (v == backButton) {
            backPress();
        }
    }

    public void changeStartButtonSize(int size) {
        ViewGroup.LayoutParams lp = startButton.getLayoutParams();
        lp.width = size;
        lp.height = size;
        startButton.setLayoutParams(lp);
    }

    /** A tap on the playing or paused picture shows or hides the controls. */
    public void onClickUiToggle() {
        controlsShown = !controlsShown;
        if (state == STATE_PLAYING) {
            if (controlsShown) {
                changeUiToPlayingShow();
            } else {
                changeUiToPlayingClear();
            }
        } else if (state == STATE_PAUSE) {
            if (controlsShown) {
                changeUiToPauseShow();
            } else {
                changeUiToPauseClear();
            }
        }
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        changeUiToNormal();
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        changeUiToPreparing();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        changeUiToPlayingClear();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        changeUiToPauseShow();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        changeUiToComplete();
    }

    @Override
    public void onStateError() {
        super.onStateError();
        changeUiToError();
    }

    /**
     * Only the start button and poster change here; the real JzvdStd also shows and hides its top
     * and bottom bars, loading bar and other controls.
     */
    public void setControls(int start, int thumb) {
        startButton.setVisibility(start);
        thumbImageView.setVisibility(thumb);
    }

    public void changeUiToNormal() {
        setControls(VISIBLE, VISIBLE);
    }

    public void changeUiToPreparing() {
        setControls(INVISIBLE, VISIBLE);
    }

    public void changeUiToPlayingShow() {
        setControls(VISIBLE, INVISIBLE);
    }

    public void changeUiToPlayingClear() {
        setControls(INVISIBLE, INVISIBLE);
    }

    public void changeUiToPauseShow() {
        setControls(VISIBLE, INVISIBLE);
    }

    public void changeUiToPauseClear() {
        setControls(INVISIBLE, INVISIBLE);
    }

    public void changeUiToComplete() {
        setControls(VISIBLE, VISIBLE);
    }

    public void changeUiToError() {
        setControls(VISIBLE, INVISIBLE);
    }
}
