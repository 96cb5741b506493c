package app.ebook.view;

import com.wc.ebook.model.bean.CommonInfo;
import com.wc.ebook.model.bean.PeriodicalArticleDetailBean;
import com.wc.ebook.model.bean.PeriodicalArticleDetailListBean;
import com.wc.ebook.model.bean.PeriodicalArticlePingBean;

import app.base.BaseView;

/**
 * The reader: the article, the periodical's article list, a page of comments, then one callback
 * per action on a comment, a reply or the article.
 */
public interface PeriodicalArticleView extends BaseView {
    void showArticleDetail(PeriodicalArticleDetailBean periodicalArticleDetailBean);
    void showArticleDetailList(PeriodicalArticleDetailListBean periodicalArticleDetailListBean);
    void showArticlePing(PeriodicalArticlePingBean periodicalArticlePingBean);
    /**
     * All action callbacks take CommonInfo, so the method that is called identifies the action.
     */
    void onReplyLiked(CommonInfo commonInfo);
    void onReplyUnliked(CommonInfo commonInfo);
    void onPingUnliked(CommonInfo commonInfo);
    void onCommentSent(CommonInfo commonInfo);
    void onPingLiked(CommonInfo commonInfo);
    void onReplyReplied(CommonInfo commonInfo);
    void onArticleCollected(CommonInfo commonInfo);
    void onArticleUncollected(CommonInfo commonInfo);
    void onPingReplied(CommonInfo commonInfo);
}
