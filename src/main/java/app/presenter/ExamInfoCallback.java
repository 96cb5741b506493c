package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.CommonInfo;

/**
 * Forwards the result of commenting on a school room to the room detail view.
 */
public class ExamInfoCallback extends ViewSubscriber<CommonInfo> {

    public final ArticlePingPresenter presenter;

    public ExamInfoCallback(ArticlePingPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(CommonInfo result) {
        presenter.view.onCommentSent(result);
    }
}
