package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.CommonInfo;

/**
 * Forwards the result of replying to a school-room comment to the room detail view.
 */
public class CatalogInfoCallback extends ViewSubscriber<CommonInfo> {

    public final ArticlePingPresenter presenter;

    public CatalogInfoCallback(ArticlePingPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(CommonInfo result) {
        presenter.view.onPingReplied(result);
    }
}
