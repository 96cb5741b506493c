/*
 * Hands each PeriodicalArticleDetailListBean to showArticleDetailList on the view of the owning
 * PeriodicalArticlePresenter2; baseView only goes to the superclass constructor.
 */
package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.PeriodicalArticleDetailListBean;

public class ArticleDetailListSubscriber extends ViewSubscriber<PeriodicalArticleDetailListBean> {
    public final PeriodicalArticlePresenter2 presenter;

    public ArticleDetailListSubscriber(PeriodicalArticlePresenter2 presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(PeriodicalArticleDetailListBean periodicalArticleDetailListBean) {
        // presenter.view is read when the result arrives, so the view current at delivery is the
        // one updated.
        presenter.view.showArticleDetailList(periodicalArticleDetailListBean);
    }
}
