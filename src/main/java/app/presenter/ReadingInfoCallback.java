package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.CommonInfo;

/**
 * Forwards a CommonInfo result to the room detail view as a room kick.
 */
public class ReadingInfoCallback extends ViewSubscriber<CommonInfo> {

    public final ArticlePingPresenter presenter;

    public ReadingInfoCallback(ArticlePingPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(CommonInfo result) {
        presenter.view.onRoomKick(result);
    }
}
