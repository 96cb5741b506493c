/*
 * Hands each CommonInfo result to onReplyUnliked on the view of the owning
 * PeriodicalArticlePresenter2; baseView only goes to the superclass.
 */
package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.CommonInfo;

public class ArticleCollectSubscriber extends ViewSubscriber<CommonInfo> {
    public final PeriodicalArticlePresenter2 presenter;

    public ArticleCollectSubscriber(PeriodicalArticlePresenter2 presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(CommonInfo commonInfo) {
        // The view is looked up on the presenter at delivery time.
        presenter.view.onReplyUnliked(commonInfo);
    }
}
