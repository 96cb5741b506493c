/*
 * Periodical article list screen: receives the article list bean and the CommonInfo result of
 * adding to the bookshelf.
 */
package app.ebook.view;

import com.wc.ebook.model.bean.CommonInfo;
import com.wc.ebook.model.bean.PeriodicalAriticleListBean;

import app.base.BaseView;

public interface PeriodicalArticleListView extends BaseView {
    void onAddedToBookShelf(CommonInfo commonInfo);
    void showArticleList(PeriodicalAriticleListBean periodicalAriticleListBean);
}
