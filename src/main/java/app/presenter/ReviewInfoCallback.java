package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.CommonInfo;

/**
 * Forwards the result of collecting an article to the comment list view.
 */
public class ReviewInfoCallback extends ViewSubscriber<CommonInfo> {

    public final ArticleCommentPresenter presenter;

    public ReviewInfoCallback(ArticleCommentPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(CommonInfo result) {
        presenter.view.onArticleCollected(result);
    }
}
