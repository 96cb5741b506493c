/*
 * Adds no methods; only fixes Presenter's view type to PeriodicalArticleListView.
 */
package app.ebook.view;

import app.base.Presenter;

public interface PeriodicalArticleListPresenter extends Presenter<PeriodicalArticleListView> {
}
