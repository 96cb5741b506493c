package app.ebook.view;

import app.base.Presenter;

/**
 * Presenter typed to PeriodicalArticleView: loads an article and one page of its comments.
 */
public interface PeriodicalArticlePresenter extends Presenter<PeriodicalArticleView> {
    void getArticleDetail(int articleId);

    void getArticlePing(int page, int pageSize, int articleId);
}
