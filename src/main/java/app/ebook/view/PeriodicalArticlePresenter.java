package app.ebook.view;

import app.base.Presenter;

/**
 * Presenter typed to PeriodicalArticleView; all of its behaviour comes from the Presenter
 * contract.
 */
public interface PeriodicalArticlePresenter extends Presenter<PeriodicalArticleView> {
}
