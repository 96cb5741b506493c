package app.ebook.view;

import app.base.Presenter;

/**
 * Presenter typed to ArticleDetailView: loads an article and a page of its comments.
 */
public interface ArticleDetailPresenter extends Presenter<ArticleDetailView> {
    void loadArticleDetail(int id);

    void loadArticlePingList(int page, int pageSize, int articleId);
}
