/*
 * Hands each SchoolRoomAdListBean to showAdList on the view of the owning SchoolRoomPresenter;
 * baseView only goes to the superclass.
 */
package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.SchoolRoomAdListBean;

public class SchoolAdSubscriber extends ViewSubscriber<SchoolRoomAdListBean> {
    public final SchoolRoomPresenter presenter;

    public SchoolAdSubscriber(SchoolRoomPresenter presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(SchoolRoomAdListBean schoolRoomAdListBean) {
        // The view is looked up on the presenter at delivery time.
        presenter.view.showAdList(schoolRoomAdListBean);
    }
}
