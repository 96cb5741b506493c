package app.ebook.view;

import app.base.Presenter;

/**
 * Presenter typed to ArticleDetailView that declares no methods of its own.
 */
public interface ArticleDetailPresenter extends Presenter<ArticleDetailView> {
}
