package app.ebook.view;

import app.base.Presenter;

/**
 * Presenter typed to SearcherListView; results come back through showSearcherList.
 */
public interface SearcherListPresenter extends Presenter<SearcherListView> {
    void searchBooks(int page, int pageSize, String keywords);
}
