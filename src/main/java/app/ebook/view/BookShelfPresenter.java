package app.ebook.view;

import app.base.Presenter;

/**
 * Presenter typed to BookShelfView.
 */
public interface BookShelfPresenter extends Presenter<BookShelfView> {
    void loadBookShelf();
}
