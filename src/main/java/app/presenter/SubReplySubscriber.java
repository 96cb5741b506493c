package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.CommonInfo;

/**
 * Forwards the result of replying to an article reply to the comment list view.
 */
public class SubReplySubscriber extends ViewSubscriber<CommonInfo> {

    public final ArticleCommentPresenter presenter;

    public SubReplySubscriber(ArticleCommentPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(CommonInfo result) {
        presenter.view.onReplyReplied(result);
    }
}
