package app.base;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.subjects.BehaviorSubject;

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

    <R> BehaviorSubject<ActivityEvent> getLifecycleSubject();
}
