package app.base;

import android.text.TextUtils;
import android.util.Log;

import io.reactivex.FlowableSubscriber;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.ListCompositeDisposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.EndConsumerHelper;

import java.net.ConnectException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscription;

import retrofit2.HttpException;

public abstract class ViewSubscriber<T> implements FlowableSubscriber<T>, Disposable {

    public final AtomicReference<Subscription> subscription = new AtomicReference<>();
    public final ListCompositeDisposable resources = new ListCompositeDisposable();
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
     * subscriber is already cancelled, reported through EndConsumerHelper with the class.
     */
    @Override
    public final void onSubscribe(Subscription s) {
        ObjectHelper.requireNonNull(s, "next is null");
        boolean subscribed;
        // 只允许订阅一次，重复订阅时取消新的订阅并上报
        if (!subscription.compareAndSet(null, s)) {
            s.cancel();
            if (subscription.get() != SubscriptionHelper.CANCELLED) {
                EndConsumerHelper.reportDoubleSubscription(getClass());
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
                s.request(r);
            }
            SubscriptionHelper.deferredRequest(subscription, requested, Long.MAX_VALUE);
        }
    }

    @Override
    public final void dispose() {
        if (SubscriptionHelper.cancel(subscription)) {
            resources.dispose();
        }
    }

    @Override
    public final boolean isDisposed() {
        return subscription.get() == SubscriptionHelper.CANCELLED;
    }

    @Override
    public void onError(Throwable e) {
        Log.i("robin : ", String.valueOf(e.getMessage()));
        // With the view detached (null) the error is only logged and nothing is shown.
        if (view == null) {
            return;
        }
        //这里要先显示出错信息，然后在根据情况进行关闭操作
        if (TextUtils.isEmpty(errorMessage)) {
            if (e instanceof HttpException) {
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
    public void onComplete() {
    }
}
