/*
 * Hands each CommonInfo result to onCollectionDelete on the view of the owning
 * ArticlePingPresenter; baseView only goes to the superclass.
 */
package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.CommonInfo;

public class CollectionDeleteSubscriber extends ViewSubscriber<CommonInfo> {
    public final ArticlePingPresenter presenter;

    public CollectionDeleteSubscriber(ArticlePingPresenter presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(CommonInfo commonInfo) {
        // The view is looked up on the presenter at delivery time.
        presenter.view.onCollectionDelete(commonInfo);
    }
}
