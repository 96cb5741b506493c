package app.ebook.view;

import app.base.Presenter;

/**
 * Presenter typed to UserSignView; its whole contract comes from Presenter.
 */
public interface UserSignPresenter extends Presenter<UserSignView> {
}
