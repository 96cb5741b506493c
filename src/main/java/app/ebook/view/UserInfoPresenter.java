package app.ebook.view;

import app.base.Presenter;

/**
 * Presenter typed to UserInfoView that adds no methods of its own.
 */
public interface UserInfoPresenter extends Presenter<UserInfoView> {
}
