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
    void onArticleLiked(CommonInfo commonInfo);
    void onArticleShared(CommonInfo commonInfo);
    void onArticleCollected(CommonInfo commonInfo);
    void onArticleFollowed(CommonInfo commonInfo);
    void onArticleReported(CommonInfo commonInfo);
    void onArticleUnliked(CommonInfo commonInfo);
    void onArticleUncollected(CommonInfo commonInfo);
    void onArticleSubscribed(CommonInfo commonInfo);
    void onArticleUnsubscribed(CommonInfo commonInfo);
}
