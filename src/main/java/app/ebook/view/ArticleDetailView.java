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
    void onReplyReplied(CommonInfo commonInfo);
    void onPingLiked(CommonInfo commonInfo);
    void onReplyLiked(CommonInfo commonInfo);
    void onArticleUncollected(CommonInfo commonInfo);
    void onReplyUnliked(CommonInfo commonInfo);
    void onPingReplied(CommonInfo commonInfo);
    void onPingUnliked(CommonInfo commonInfo);
    void onCommentSent(CommonInfo commonInfo);
    void onArticleCollected(CommonInfo commonInfo);
}
