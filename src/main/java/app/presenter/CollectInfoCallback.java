package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.CommonInfo;

/**
 * Passes a CommonInfo result to the article ping view as an article like.
 */
public class CollectInfoCallback extends ViewSubscriber<CommonInfo> {

    public final ArticleCommentPresenter presenter;

    public CollectInfoCallback(ArticleCommentPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(CommonInfo result) {
        presenter.view.onArticleLike(result);
    }
}
