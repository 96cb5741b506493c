package app.ebook.view;

import app.base.Presenter;

/**
 * Presenter typed to PeriodicalArticlePingView: loads one page of an article's comments.
 */
public interface PeriodicalArticlePingPresenter extends Presenter<PeriodicalArticlePingView> {
    void loadPeriodicalPings(int page, int pageSize, int articleId);
}
