package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.CommonInfo;

/**
 * Forwards the result of unfavoriting a school room to the room detail view.
 */
public class BookmarkInfoCallback extends ViewSubscriber<CommonInfo> {

    public final ArticlePingPresenter presenter;

    public BookmarkInfoCallback(ArticlePingPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(CommonInfo result) {
        presenter.view.onRoomUncollected(result);
    }
}
