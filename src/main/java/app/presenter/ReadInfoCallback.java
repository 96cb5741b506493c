package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.CommonInfo;

/**
 * Forwards a CommonInfo result to the view of PeriodicalArticlePresenter2 as an article like.
 */
public class ReadInfoCallback extends ViewSubscriber<CommonInfo> {

    public final PeriodicalArticlePresenter2 presenter;

    public ReadInfoCallback(PeriodicalArticlePresenter2 presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(CommonInfo result) {
        presenter.view.onArticleLiked(result);
    }
}
