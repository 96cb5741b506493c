package app.ebook.view;

import app.base.Presenter;

/**
 * Presenter typed to SearchView; its whole contract comes from Presenter.
 */
public interface SearchPresenter extends Presenter<SearchView> {
}
