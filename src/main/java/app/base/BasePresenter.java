/*
 * Holds the attached view and collects subscriptions, so detachView can drop the view and cancel
 * them together.
 */
package app.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * presenter基类
 */
public class BasePresenter<T extends BaseView> implements Presenter<T> {

    public T view;

    public CompositeDisposable disposables;

    public void addSubscribe(Disposable subscription) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(subscription);
    }

    /**
     * 解除view引用并取消所有订阅
     */
    public void detachView() {
        view = null;
        if (disposables != null) {
            // clear, unlike dispose, keeps the container usable, so subscriptions added after a
            // detach are still kept.
            disposables.clear();
        }
    }
}
