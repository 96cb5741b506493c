// Stand-in for cn.jzvd.Jzvd (JiaoZiVideoPlayer 7, not on Maven Central): a player view that
// records its data source, screen and state and plays nothing (it stands for a video device).
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public abstract class Jzvd extends FrameLayout implements View.OnClickListener {

    public static final int SCREEN_NORMAL = 0;
    public static final int SCREEN_FULLSCREEN = 1;
    public static final int SCREEN_TINY = 2;

    public static final int STATE_IDLE = -1;
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 4;
    public static final int STATE_PLAYING = 5;
    public static final int STATE_PAUSE = 6;
    public static final int STATE_AUTO_COMPLETE = 7;
    public static final int STATE_ERROR = 8;

    /** The player that started last (at most one plays at a time). */
    public static Jzvd CURRENT_JZVD;
    /** The state goOnPlayOnPause paused from, restored by goOnPlayOnResume. */
    public static int ON_PLAY_PAUSE_TMP_STATE = 0;

    public int state = STATE_IDLE;
    public int screen = -1;
    public JZDataSource jzDataSource;
    public Class mediaInterfaceClass;
    public JZMediaInterface mediaInterface;
    public ImageView startButton;
    public ImageView fullscreenButton;

    public Jzvd(Context context) {
        super(context);
        init(context);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** The app's id of the given name, as the library's layout ids merge into the app's R. */
    public int idOf(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    /** A child view with the library's id (the real player inflates them from its layout). */
    public <T extends View> T addControl(T view, String idName) {
        view.setId(idOf(idName));
        addView(view);
        return view;
    }

    public void init(Context context) {
        startButton = addControl(new ImageView(context), "start");
        fullscreenButton = addControl(new ImageView(context), "fullscreen");
        startButton.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);
    }

    public void setUp(String url, String title, int screen, Class mediaInterfaceClass) {
        setUp(new JZDataSource(url, title), screen, mediaInterfaceClass);
    }

    public void setUp(JZDataSource jzDataSource, int screen, Class mediaInterfaceClass) {
        this.jzDataSource = jzDataSource;
        this.mediaInterfaceClass = mediaInterfaceClass;
        if (screen == SCREEN_FULLSCREEN) {
            setScreenFullscreen();
        } else if (screen == SCREEN_TINY) {
            setScreenTiny();
        } else {
            setScreenNormal();
        }
        onStateNormal();
    }

    /** Makes this the current player, opens its media engine and prepares it. */
    public void startVideo() {
        setCurrentJzvd(this);
        try {
            mediaInterface = (JZMediaInterface) mediaInterfaceClass.getConstructor(Jzvd.class).newInstance(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        onStatePreparing();
        mediaInterface.prepare();
    }

    /** Called by the media engine once it is ready; playback starts. */
    public void onPrepared() {
        state = STATE_PREPARED;
        mediaInterface.start();
        onStatePlaying();
    }

    public void onStateNormal() {
        state = STATE_NORMAL;
    }

    public void onStatePreparing() {
        state = STATE_PREPARING;
    }

    public void onStatePlaying() {
        state = STATE_PLAYING;
    }

    public void onStatePause() {
        state = STATE_PAUSE;
    }

    public void onStateAutoComplete() {
        state = STATE_AUTO_COMPLETE;
    }

    public void onStateError() {
        state = STATE_ERROR;
    }

    public void reset() {
        if (mediaInterface != null) {
            mediaInterface.release();
        }
        onStateNormal();
    }

    public void setScreenNormal() {
        screen = SCREEN_NORMAL;
    }

    public void setScreenFullscreen() {
        screen = SCREEN_FULLSCREEN;
    }

    public void setScreenTiny() {
        screen = SCREEN_TINY;
    }

    public void gotoScreenFullscreen() {
        setScreenFullscreen();
    }

    public void gotoScreenNormal() {
        setScreenNormal();
    }

    @Override
    public void onClick(View v) {
        if (v == startButton) {
            if (state == STATE_PLAYING) {
                mediaInterface.pause();
                onStatePause();
            } else if (state == STATE_PAUSE) {
                mediaInterface.start();
                onStatePlaying();
            } else if (state == STATE_NORMAL || state == STATE_AUTO_COMPLETE || state == STATE_ERROR) {
                startVideo();
            }
        } else if (v == fullscreenButton) {
            if (screen == SCREEN_FULLSCREEN) {
                gotoScreenNormal();
            } else {
                gotoScreenFullscreen();
            }
        }
    }

    /** Stops the current player, if any (the one before it is reset). */
    public static void setCurrentJzvd(Jzvd jzvd) {
        if (CURRENT_JZVD != null && CURRENT_JZVD != jzvd) {
            CURRENT_JZVD.reset();
        }
        CURRENT_JZVD = jzvd;
    }

    public static void releaseAllVideos() {
        if (CURRENT_JZVD != null) {
            CURRENT_JZVD.reset();
            CURRENT_JZVD = null;
        }
    }

    /** Leaves full screen or the tiny window; true when it did. */
    public static boolean backPress() {
        if (CURRENT_JZVD != null && CURRENT_JZVD.screen != SCREEN_NORMAL) {
            CURRENT_JZVD.gotoScreenNormal();
            return true;
        }
        return false;
    }

    public static void goOnPlayOnPause() {
        if (CURRENT_JZVD == null) {
            return;
        }
        int s = CURRENT_JZVD.state;
        if (s == STATE_AUTO_COMPLETE || s == STATE_NORMAL || s == STATE_ERROR) {
            releaseAllVideos();
        } else {
            ON_PLAY_PAUSE_TMP_STATE = s;
            CURRENT_JZVD.mediaInterface.pause();
            CURRENT_JZVD.onStatePause();
        }
    }

    public static void goOnPlayOnResume() {
        if (CURRENT_JZVD != null && CURRENT_JZVD.state == STATE_PAUSE) {
            if (ON_PLAY_PAUSE_TMP_STATE == STATE_PAUSE) {
                CURRENT_JZVD.onStatePause();
                CURRENT_JZVD.mediaInterface.pause();
            } else {
                CURRENT_JZVD.onStatePlaying();
                CURRENT_JZVD.mediaInterface.start();
            }
            ON_PLAY_PAUSE_TMP_STATE = 0;
        }
    }
}
