package app.ebook.view;

import com.wc.ebook.model.bean.ArticleDetailbean;
import com.wc.ebook.model.bean.ArticlePingListBean;
import com.wc.ebook.model.bean.CommonInfo;

import app.base.BaseView;

/**
 * Contains every ArticlePingView method with the same signature, and adds showArticleDetail.
 */
public interface ArticleDetailView extends BaseView {
    void showArticleDetail(ArticleDetailbean articleDetailbean);
    void showPingList(ArticlePingListBean articlePingListBean);
    /**
     * Action callbacks all take CommonInfo, so the method called is what separates the actions.
     */
    void onArticleShare(CommonInfo commonInfo);
    void onArticleLike(CommonInfo commonInfo);
    void onArticleCollect(CommonInfo commonInfo);
    void onArticleReport(CommonInfo commonInfo);
    void onArticleFollow(CommonInfo commonInfo);
    void onArticleComment(CommonInfo commonInfo);
    void onArticleDelete(CommonInfo commonInfo);
    void onArticleEdit(CommonInfo commonInfo);
    void onArticleSubscribe(CommonInfo commonInfo);
}
