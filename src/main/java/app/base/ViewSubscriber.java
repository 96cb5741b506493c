/*
 * Base Rx subscriber that reports failures to a BaseView. onError picks a message and shows it,
 * then closes loading unless dismissOnError is false. Completion does nothing.
 */
package app.base;

import android.text.TextUtils;
import android.util.Log;

import io.reactivex.subscribers.ResourceSubscriber;

import java.net.ConnectException;

import retrofit2.HttpException;

public abstract class ViewSubscriber<T> extends ResourceSubscriber<T> {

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

    @Override
    public void onError(Throwable e) {
        Log.i("robin : ", String.valueOf(e.getMessage()));
        if (view == null) {
            // With no view, nothing is shown and the loading state stays as it is.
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
        if (dismissOnError) {
            view.hideLoading();
        }

    }

    @Override
    public void onComplete() {
    }
}
