/*
 * Loads a page of school-room periodicals for a SchoolRoomView through a request chain bound to
 * the view's lifecycle until ActivityEvent.DESTROY. An inline subscriber passes each
 * SchoolRoomPeriodicalListBean to showPeriodicalList. SchoolAdSubscriber also delivers ad lists to
 * this presenter's view.
 */
package app.presenter;

import app.base.BasePresenter;
import app.base.ViewSubscriber;
import app.ebook.view.SchoolRoomView;
import app.util.ResponseTransformer;
import com.wc.ebook.model.bean.SchoolRoomPeriodicalListBean;
import net.ellazo.ApiServiceImpl;
import app.util.CommonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import io.reactivex.Flowable;

public class SchoolRoomPresenter extends BasePresenter<SchoolRoomView> implements app.ebook.view.SchoolRoomPresenter {
    public ApiServiceImpl api;

    public SchoolRoomPresenter(ApiServiceImpl api) {
        this.api = api;
    }

    @Override
    public void loadPeriodicalList(int page, int pageSize) {
        // The view must be attached, since its lifecycle subject is read while building the
        // request. page and pageSize pass through unchanged.
        Flowable flowable = api.api.getSchoolRoomPeriodicalList(page, pageSize)
                .compose(new ResponseTransformer<SchoolRoomPeriodicalListBean>())
                .compose(CommonUtils.bindUntilEvent(view.getLifecycleSubject(), ActivityEvent.DESTROY));
        ViewSubscriber<SchoolRoomPeriodicalListBean> subscriber = new ViewSubscriber<SchoolRoomPeriodicalListBean>(view) {
                    @Override
                    public void onNext(SchoolRoomPeriodicalListBean schoolRoomPeriodicalListBean) {
                        // Reads the presenter's view field at delivery, not the view passed to the
                        // subscriber.
                        SchoolRoomPresenter.this.view.showPeriodicalList(schoolRoomPeriodicalListBean);
                    }
                };
        flowable.subscribe(subscriber);
        // Subscribed first, then registered through addSubscribe from BasePresenter.
        addSubscribe(subscriber);
    }
}
