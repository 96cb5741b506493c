package app.base;

/**
 * presenter基类
 */
public class BasePresenter<T extends BaseView> implements Presenter<T> {

    public T view;

    public g.a.p.a_2 disposables;

    /**
     * Creates the container on first use, so a presenter that never subscribes allocates none.
     */
    public void addDisposable(g.a.p.b_2 subscription) {
        if (disposables == null) {
            disposables = new g.a.p.a_2();
        }
        disposables.c(subscription);
    }

    /**
     * 解除view引用并取消所有订阅
     */
    public void detachView() {
        view = null;
        if (disposables != null) {
            disposables.a();
        }
    }
}
