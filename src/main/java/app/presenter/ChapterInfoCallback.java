package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.CommonInfo;

/**
 * Passes a CommonInfo result to the article list view through its onAddedToBookShelf handler.
 */
public class ChapterInfoCallback extends ViewSubscriber<CommonInfo> {

    public final PeriodicalArticlePresenter presenter;

    public ChapterInfoCallback(PeriodicalArticlePresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(CommonInfo result) {
        presenter.view.onAddedToBookShelf(result);
    }
}
