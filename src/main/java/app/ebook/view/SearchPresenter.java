package app.ebook.view;

import app.base.Presenter;

/**
 * Presenter typed to SearchView: hot searches from the server, the search history from the device.
 */
public interface SearchPresenter extends Presenter<SearchView> {
    void loadSearchHistory();

    void loadHotSearch();

    void saveSearchHistory(String word);

    void clearSearchHistory();
}
