package app.ebook.view;

import com.wc.ebook.model.bean.CommonInfo;

import app.base.BaseView;

/**
 * The warning and error paths take a String reason rather than CommonInfo.
 */
public interface ProfileView extends BaseView {
    void onSmsCodeSent(CommonInfo commonInfo);
    void showProfileWarning(String reason);
    void showProfileError(String reason);
    void onTelUpdated(CommonInfo commonInfo);
}
