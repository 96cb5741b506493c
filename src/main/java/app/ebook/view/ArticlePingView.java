package app.ebook.view;

import com.wc.ebook.model.bean.ArticlePingListBean;
import com.wc.ebook.model.bean.CommonInfo;

import app.base.BaseView;

/**
 * Every method matches one in ArticleDetailView by name and signature, so one class can implement
 * both views.
 */
public interface ArticlePingView extends BaseView {
    void showPingList(ArticlePingListBean articlePingListBean);
    void onPingLiked(CommonInfo commonInfo);
    void onReplyLiked(CommonInfo commonInfo);
    void onReplyReplied(CommonInfo commonInfo);
    void onArticleUncollected(CommonInfo commonInfo);
    void onReplyUnliked(CommonInfo commonInfo);
    void onPingReplied(CommonInfo commonInfo);
    void onPingUnliked(CommonInfo commonInfo);
    void onCommentSent(CommonInfo commonInfo);
    void onArticleCollected(CommonInfo commonInfo);

    /**
     * Results no screen requests yet; they are dropped.
     */
    default void onNoticeDelete(CommonInfo commonInfo) {
    }

    default void onNoticeInfo(CommonInfo commonInfo) {
    }

    default void onNoticeList(CommonInfo commonInfo) {
    }
}
