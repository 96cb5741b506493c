package app.ebook.view;

import com.wc.ebook.model.bean.CommonInfo;

import app.base.BaseView;

/**
 * Has the same four-method shape as ProfileView, under edit-specific names.
 */
public interface ProfileEditView extends BaseView {
    void showEditInfo(CommonInfo commonInfo);
    void showEditWarning(String reason);
    void showEditError(String reason);
    void onEditAction(CommonInfo commonInfo);
}
