package app.ebook.view;

import app.base.Presenter;

/**
 * Presenter typed to UserPerView; all of its behaviour comes from Presenter.
 */
public interface UserPerPresenter extends Presenter<UserPerView> {
}
