package app.ebook.view;

import com.wc.ebook.model.bean.CommonInfo;
import com.wc.ebook.model.bean.LogInBean;

import app.base.BaseView;

public interface AccountView extends BaseView {
    void onSmsCodeSent(CommonInfo commonInfo);
    void showAccountLogin(LogInBean logInBean);
    /**
     * The code button's countdown: the seconds left, then the button's text again.
     */
    void showCountdown(String seconds);
    void endCountdown(String text);
    void onRegistered(CommonInfo commonInfo);
}
