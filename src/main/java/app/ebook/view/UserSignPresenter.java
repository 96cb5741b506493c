package app.ebook.view;

import app.base.Presenter;

/**
 * Presenter typed to UserSignView.
 */
public interface UserSignPresenter extends Presenter<UserSignView> {
    void loadUserSigns(String signTime);
}
