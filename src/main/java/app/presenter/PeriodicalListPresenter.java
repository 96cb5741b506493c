/*
 * Feeds periodicals and banner ads to a view that both subscribers cast to NewFragment, so any
 * other EditPlaceholderView fails with a ClassCastException when a result arrives. loadPeriodicals
 * adds each non-empty page to the fragment's adapter, and loadAds hands its result to showBanner.
 * Each request passes through ResponseTransformer and a lifecycle step bound to DESTROY, and each
 * subscriber is registered with addSubscribe.
 */
package app.presenter;

import app.base.BasePresenter;
import app.base.ViewSubscriber;
import net.ellazo.ApiServiceImpl;
import app.ebook.view.EditPlaceholderView;
import app.ebook.view.EmptyEditPresenter;
import app.util.ResponseTransformer;
import app.util.ToastUtil;
import com.wc.ebook.model.bean.SchoolRoomAdListBean;
import com.wc.ebook.model.bean.SchoolRoomPeriodicalListBean;
import com.wc.ebook.view.fragment.NewFragment;
import app.util.CommonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import io.reactivex.Flowable;

public class PeriodicalListPresenter extends BasePresenter<EditPlaceholderView> implements EmptyEditPresenter {

    public ApiServiceImpl dataManager;

    public PeriodicalListPresenter(ApiServiceImpl dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Loads one page of periodicals into the NewFragment list. page and pageSize go to the server
     * as given.
     */
    public void loadPeriodicals(int page, int pageSize) {
        Flowable<SchoolRoomPeriodicalListBean> observable = dataManager.api.getSchoolRoomPeriodicalList(page, pageSize)
                .compose(new ResponseTransformer<SchoolRoomPeriodicalListBean>())
                .compose(CommonUtils.bindUntilEvent(view.getLifecycleSubject(), ActivityEvent.DESTROY));
        ViewSubscriber<SchoolRoomPeriodicalListBean> subscriber = new ViewSubscriber<SchoolRoomPeriodicalListBean>(view) {
            @Override
            public void onNext(SchoolRoomPeriodicalListBean result) {
                NewFragment fragment = (NewFragment) PeriodicalListPresenter.this.view;
                fragment.dismissLoading();
                // The loading indicator is dismissed before this check, so it closes whatever the
                // code is. With code 200 and 10 items, the items are added and the list is
                // redrawn. With code 200 and an empty or null list, only the redraw runs. Any
                // other code shows result.getMsg() in a toast and leaves the adapter untouched.
                if (result.getCode() == 200) {
                    if (result.getData() != null && result.getData().size() > 0) {
                        fragment.adapter.addData(result.getData());
                        // refresh the list
                        fragment.adapter.notifyDataSetChanged();
                    } else {
                        fragment.adapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.show(result.getMsg(), 1000);
                }
            }
        };
        observable.subscribe(subscriber);
        addSubscribe(subscriber);
    }

    public void loadAds() {
        Flowable<SchoolRoomAdListBean> observable = dataManager.api.getSchoolRoomAdList()
                .compose(new ResponseTransformer<SchoolRoomAdListBean>())
                .compose(CommonUtils.bindUntilEvent(view.getLifecycleSubject(), ActivityEvent.DESTROY));
        ViewSubscriber<SchoolRoomAdListBean> subscriber = new ViewSubscriber<SchoolRoomAdListBean>(view) {
            @Override
            public void onNext(SchoolRoomAdListBean result) {
                NewFragment fragment = (NewFragment) PeriodicalListPresenter.this.view;
                // There is no code check here: the banner gets the result whatever its code.
                fragment.showBanner(result);
            }
        };
        observable.subscribe(subscriber);
        addSubscribe(subscriber);
    }
}
