package app.base;

/**
 * Presenter层View接口基类
 */
public interface BaseView {

    /**
     * 显示信息
     *
     * @param message 消息内容
     */
    void showMessage(String message);

    /**
     * 错误
     *
     * @param message 错误信息
     */
    void showErrorMessage(String message);

    /**
     * 关闭加载状态
     */
    void hideLoading();

    <R> g.a.v.a_2<e.q.a.d.a_2> getLifecycleSubject();
}
