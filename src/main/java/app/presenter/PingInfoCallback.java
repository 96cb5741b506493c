package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.CommonInfo;

/**
 * Forwards the result of counting a school-room video read to the room detail view.
 */
public class PingInfoCallback extends ViewSubscriber<CommonInfo> {

    public final ArticlePingPresenter presenter;

    public PingInfoCallback(ArticlePingPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(CommonInfo result) {
        presenter.view.onReadNumAdded(result);
    }
}
