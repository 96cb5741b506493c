/*
 * Hands each CommonInfo result to onPwdUpdated on the view of the owning ShelfPresenter; baseView
 * only goes to the superclass.
 */
package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.CommonInfo;

public class CollectionStatusSubscriber extends ViewSubscriber<CommonInfo> {
    public final ShelfPresenter presenter;

    public CollectionStatusSubscriber(ShelfPresenter presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(CommonInfo commonInfo) {
        // The view is looked up on the presenter at delivery time.
        presenter.view.onPwdUpdated(commonInfo);
    }
}
