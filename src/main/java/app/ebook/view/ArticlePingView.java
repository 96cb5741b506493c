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
    void onArticleShare(CommonInfo commonInfo);
    void onArticleLike(CommonInfo commonInfo);
    void onArticleCollect(CommonInfo commonInfo);
    void onArticleReport(CommonInfo commonInfo);
    void onArticleFollow(CommonInfo commonInfo);
    void onArticleComment(CommonInfo commonInfo);
    void onArticleDelete(CommonInfo commonInfo);
    void onArticleEdit(CommonInfo commonInfo);
    void onArticleSubscribe(CommonInfo commonInfo);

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
