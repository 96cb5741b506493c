package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.CommonInfo;

/**
 * Forwards the result of liking a school-room reply to the room detail view.
 */
public class ReplyZanSubscriber extends ViewSubscriber<CommonInfo> {

    public final ArticlePingPresenter presenter;

    public ReplyZanSubscriber(ArticlePingPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(CommonInfo result) {
        presenter.view.onReplyLiked(result);
    }
}
