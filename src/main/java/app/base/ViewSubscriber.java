package app.base;

import android.text.TextUtils;
import android.util.Log;

import app.util.n_2;

import java.net.ConnectException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ViewSubscriber implements g.a.d_2, g.a.p.b_2 {

    public final AtomicReference<m.b.c_2> subscription = new AtomicReference<>();
    public final g.a.s.a.d_2 resources = new g.a.s.a.d_2();
    public final AtomicLong requested = new AtomicLong();
    /**
     * view
     */
    public BaseView view;
    /**
     * 错误提示
     */
    public String errorMessage;

    /**
     * 出错后是否隐藏Loading框
     */
    public boolean dismissOnError = true;

    /**
     * 构造方法
     *
     * @param view BaseView的实例
     */
    public ViewSubscriber(BaseView view) {
        this.view = view;
    }

    /**
     * Only the first subscription is kept; a later one is cancelled at once and, unless this
     * subscriber is already cancelled, reported through n_2 with the class.
     */
    @Override
    public final void a(m.b.c_2 s) {
        g.a.s.b.b_2.a(s, "next is null");
        boolean subscribed;
        // 只允许订阅一次，重复订阅时取消新的订阅并上报
        if (!subscription.compareAndSet(null, s)) {
            s.cancel();
            if (subscription.get() != g.a.s.i.c_2.CANCELLED) {
                n_2.b(getClass());
            }
            subscribed = false;
        } else {
            subscribed = true;
        }
        if (subscribed) {
            // Demand recorded before subscribing is handed to s once and reset to zero, so it is
            // not passed twice.
            long r = requested.getAndSet(0L);
            if (r != 0L) {
                s.a(r);
            }
            g.a.s.i.c_2.a(subscription, requested, Long.MAX_VALUE);
        }
    }

    @Override
    public final void b() {
        if (g.a.s.i.c_2.a(subscription)) {
            resources.b();
        }
    }

    @Override
    public final boolean c() {
        return subscription.get() == g.a.s.i.c_2.CANCELLED;
    }

    @Override
    public void onError(Throwable e) {
        Log.i("robin : ", e.getMessage());
        // With the view detached (null) the error is only logged and nothing is shown.
        if (view == null) {
            return;
        }
        //这里要先显示出错信息，然后在根据情况进行关闭操作
        if (TextUtils.isEmpty(errorMessage)) {
            if (e instanceof n.r.a.d_2) {
                view.showMessage("加载失败，请连接网络后重新提交");
            } else if (e instanceof ConnectException) {
                view.showMessage("服务器连接异常,请稍后再试");
            } else {
                view.showErrorMessage("未知错误ヽ(≧Д≦)ノ");
            }
        } else {
            view.showErrorMessage(errorMessage);
        }
        // This runs after the message, as the comment above requires; with dismissOnError false
        // the loading state stays after an error.
        if (dismissOnError) {
            view.hideLoading();
        }

    }

    @Override
    public void a() {
    }
}
