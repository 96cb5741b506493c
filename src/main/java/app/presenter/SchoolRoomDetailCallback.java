/*
 * Sends a SchoolRoomDetailBean to the view of an ArticlePingPresenter through showRoomDetail,
 * taking presenter.view when the result arrives rather than the view passed to the constructor.
 */
package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.SchoolRoomDetailBean;

public class SchoolRoomDetailCallback extends ViewSubscriber<SchoolRoomDetailBean> {

    public final ArticlePingPresenter presenter;

    public SchoolRoomDetailCallback(ArticlePingPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(SchoolRoomDetailBean result) {
        presenter.view.showRoomDetail(result);
    }
}
