package app.ebook.view;

import com.wc.ebook.model.bean.CommonInfo;

import app.base.BaseView;

/**
 * Has the same four-method shape as ProfileView.
 */
public interface ProfileEditView extends BaseView {
    void showEditInfo(CommonInfo commonInfo);
    void showCountdown(String seconds);
    void endCountdown(String text);
    void onEditAction(CommonInfo commonInfo);
}
