package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.CommonInfo;

/**
 * Forwards a CommonInfo result to the periodical article ping view as a reply to a reply.
 */
public class ReaderInfoCallback extends ViewSubscriber<CommonInfo> {

    public final PeriodicalPingPresenter presenter;

    public ReaderInfoCallback(PeriodicalPingPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(CommonInfo result) {
        presenter.view.onReplyReplied(result);
    }
}
