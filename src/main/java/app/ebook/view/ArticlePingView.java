package app.ebook.view;

import com.wc.ebook.model.bean.ArticlePingListBean;
import com.wc.ebook.model.bean.CommonInfo;

import app.base.BaseView;

/**
 * A comment list: one page of comments, then one callback per action; ArticleDetailView adds the
 * article itself.
 */
public interface ArticlePingView extends BaseView {
    void showPingList(ArticlePingListBean articlePingListBean);
    /**
     * Action callbacks all take CommonInfo, so the method called is what separates the actions.
     */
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
