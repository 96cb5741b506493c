package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.CommonInfo;

/**
 * Forwards the result of liking an article reply to the article detail view.
 */
public class SignInfoCallback extends ViewSubscriber<CommonInfo> {

    public final ArticlePresenter presenter;

    public SignInfoCallback(ArticlePresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(CommonInfo result) {
        presenter.view.onReplyLiked(result);
    }
}
