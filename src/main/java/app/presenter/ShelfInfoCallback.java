package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.CommonInfo;

/**
 * Forwards a CommonInfo result to the article ping view as an article comment.
 */
public class ShelfInfoCallback extends ViewSubscriber<CommonInfo> {

    public final ArticleCommentPresenter presenter;

    public ShelfInfoCallback(ArticleCommentPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(CommonInfo result) {
        presenter.view.onArticleComment(result);
    }
}
