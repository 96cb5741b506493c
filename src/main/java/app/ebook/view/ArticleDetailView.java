package app.ebook.view;

import com.wc.ebook.model.bean.ArticleDetailbean;

/**
 * Every ArticlePingView method, and showArticleDetail.
 */
public interface ArticleDetailView extends ArticlePingView {
    void showArticleDetail(ArticleDetailbean articleDetailbean);
}
