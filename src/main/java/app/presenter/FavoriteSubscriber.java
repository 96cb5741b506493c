package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.CommonInfo;

/**
 * Forwards the result of favoriting a school room to the room detail view.
 */
public class FavoriteSubscriber extends ViewSubscriber<CommonInfo> {

    public final ArticlePingPresenter presenter;

    public FavoriteSubscriber(ArticlePingPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(CommonInfo result) {
        presenter.view.onRoomCollected(result);
    }
}
