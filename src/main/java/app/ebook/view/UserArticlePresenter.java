/*
 * Adds one paged request for the user's articles, by page and page size.
 */
package app.ebook.view;

import app.base.Presenter;

/**
 * Presenter typed to UserArticleView.
 */
public interface UserArticlePresenter extends Presenter<UserArticleView> {
    void loadUserArticles(int page, int pageSize);
}
