package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.CommonInfo;

/**
 * Forwards the result of unliking an article comment to the comment list view.
 */
public class CancelZanCommentSubscriber extends ViewSubscriber<CommonInfo> {

    public final ArticleCommentPresenter presenter;

    public CancelZanCommentSubscriber(ArticleCommentPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(CommonInfo result) {
        presenter.view.onPingUnliked(result);
    }
}
