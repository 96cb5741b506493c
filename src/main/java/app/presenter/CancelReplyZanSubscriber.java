package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.CommonInfo;

/**
 * Forwards the result of unliking an article reply to the comment list view.
 */
public class CancelReplyZanSubscriber extends ViewSubscriber<CommonInfo> {

    public final ArticleCommentPresenter presenter;

    public CancelReplyZanSubscriber(ArticleCommentPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(CommonInfo result) {
        presenter.view.onReplyUnliked(result);
    }
}
