package app.ebook.view;

import com.wc.ebook.model.bean.CommonInfo;

import app.base.BaseView;

/**
 * The countdown paths take a String rather than CommonInfo.
 */
public interface ProfileView extends BaseView {
    void onSmsCodeSent(CommonInfo commonInfo);
    void showCountdown(String seconds);
    void endCountdown(String text);
    void onTelUpdated(CommonInfo commonInfo);
}
