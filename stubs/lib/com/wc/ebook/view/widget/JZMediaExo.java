// Stand-in for JiaoZiVideoPlayer's ExoPlayer media engine (the JZMediaExo class an app copies in;
// ExoPlayer is not on Maven Central): it stands for a video device, is ready at once and plays
// nothing; it records whether it is playing.
package com.wc.ebook.view.widget;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

public class JZMediaExo extends JZMediaInterface {

    public boolean playing;

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public void prepare() {
        jzvd.onPrepared();
    }

    @Override
    public void start() {
        playing = true;
    }

    @Override
    public void pause() {
        playing = false;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void release() {
        playing = false;
    }
}
