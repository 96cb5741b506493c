package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.CommonInfo;

/**
 * Forwards the result of commenting on an article to the comment list view.
 */
public class RecordInfoCallback extends ViewSubscriber<CommonInfo> {

    public final ArticleCommentPresenter presenter;

    public RecordInfoCallback(ArticleCommentPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(CommonInfo result) {
        presenter.view.onCommentSent(result);
    }
}
