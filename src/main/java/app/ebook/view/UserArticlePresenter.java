package app.ebook.view;

import app.base.Presenter;

/**
 * Presenter typed to UserArticleView that declares no methods of its own.
 */
public interface UserArticlePresenter extends Presenter<UserArticleView> {
}
