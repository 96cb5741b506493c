package app.ebook.view;

import app.base.Presenter;

/**
 * Presenter typed to BookShelfView that declares no methods of its own.
 */
public interface BookShelfPresenter extends Presenter<BookShelfView> {
}
