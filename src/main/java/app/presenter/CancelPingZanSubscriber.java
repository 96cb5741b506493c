package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.CommonInfo;

/**
 * Forwards the result of unliking a school-room comment to the room detail view.
 */
public class CancelPingZanSubscriber extends ViewSubscriber<CommonInfo> {

    public final ArticlePingPresenter presenter;

    public CancelPingZanSubscriber(ArticlePingPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(CommonInfo result) {
        presenter.view.onPingUnliked(result);
    }
}
