/*
 * Hands each CommonInfo result to onBookShelfDeleted on the view of the owning
 * BookShelfPresenter2; baseView only goes to the superclass.
 */
package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.CommonInfo;

public class BookShelfInfoSubscriber extends ViewSubscriber<CommonInfo> {
    public final BookShelfPresenter2 presenter;

    public BookShelfInfoSubscriber(BookShelfPresenter2 presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(CommonInfo commonInfo) {
        // The view is looked up on the presenter at delivery time.
        presenter.view.onBookShelfDeleted(commonInfo);
    }
}
