/*
 * Adds no methods; only fixes Presenter's view type to SearchResultView.
 */
package app.ebook.view;

import app.base.Presenter;

public interface SearchResultPresenter extends Presenter<SearchResultView> {
}
