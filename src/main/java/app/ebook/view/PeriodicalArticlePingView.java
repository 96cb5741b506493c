package app.ebook.view;

import com.wc.ebook.model.bean.CommonInfo;
import com.wc.ebook.model.bean.PeriodicalArticlePingBean;

import app.base.BaseView;

/**
 * Each method repeats one in PeriodicalArticleView with the same signature, so one class
 * implementing both writes each method once.
 */
public interface PeriodicalArticlePingView extends BaseView {
    void showArticlePing(PeriodicalArticlePingBean periodicalArticlePingBean);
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
