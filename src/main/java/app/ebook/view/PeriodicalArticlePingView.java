package app.ebook.view;

import com.wc.ebook.model.bean.CommonInfo;
import com.wc.ebook.model.bean.PeriodicalArticlePingBean;

import app.base.BaseView;

/**
 * The all-comments screen: a page of comments, then one callback per action on a comment, a reply
 * or the article.
 */
public interface PeriodicalArticlePingView extends BaseView {
    void showArticlePing(PeriodicalArticlePingBean periodicalArticlePingBean);
    void onPingLiked(CommonInfo commonInfo);
    void onPingUnliked(CommonInfo commonInfo);
    void onReplyLiked(CommonInfo commonInfo);
    void onReplyUnliked(CommonInfo commonInfo);
    void onPingReplied(CommonInfo commonInfo);
    void onReplyReplied(CommonInfo commonInfo);
    void onArticleCollected(CommonInfo commonInfo);
    void onArticleUncollected(CommonInfo commonInfo);
    void onCommentSent(CommonInfo commonInfo);
}
