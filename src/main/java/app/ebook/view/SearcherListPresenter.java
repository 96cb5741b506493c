package app.ebook.view;

import app.base.Presenter;

/**
 * Presenter typed to SearcherListView that declares no methods of its own.
 */
public interface SearcherListPresenter extends Presenter<SearcherListView> {
}
