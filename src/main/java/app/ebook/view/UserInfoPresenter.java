package app.ebook.view;

import app.base.Presenter;

/**
 * Presenter typed to UserInfoView.
 */
public interface UserInfoPresenter extends Presenter<UserInfoView> {
    void loadUserInfo();
}
