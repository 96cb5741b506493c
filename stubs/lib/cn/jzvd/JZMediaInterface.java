// Stand-in for cn.jzvd.JZMediaInterface (JiaoZiVideoPlayer 7, not on Maven Central): the media
// engine a player drives; subclasses stand for a video device.
package cn.jzvd;

public abstract class JZMediaInterface {

    public Jzvd jzvd;

    public JZMediaInterface(Jzvd jzvd) {
        this.jzvd = jzvd;
    }

    public abstract void start();

    public abstract void prepare();

    public abstract void pause();

    public abstract boolean isPlaying();

    public abstract void release();
}
