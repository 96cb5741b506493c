package app.ebook.view;

import com.wc.ebook.model.bean.CommonInfo;
import com.wc.ebook.model.bean.LogInBean;

import app.base.BaseView;

public interface AccountView extends BaseView {
    void onSmsCodeSent(CommonInfo commonInfo);
    void showAccountLogin(LogInBean logInBean);
    /**
     * Warnings and errors carry only a String reason, unlike the other callbacks.
     */
    void showAccountWarning(String reason);
    void showAccountError(String reason);
    void onRegistered(CommonInfo commonInfo);
}
