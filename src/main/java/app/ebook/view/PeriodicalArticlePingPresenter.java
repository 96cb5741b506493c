package app.ebook.view;

import app.base.Presenter;

/**
 * Presenter typed to PeriodicalArticlePingView that adds no methods of its own.
 */
public interface PeriodicalArticlePingPresenter extends Presenter<PeriodicalArticlePingView> {
}
