/*
 * Loads pages of the user's integral records for the IntegralRecordView. The request is built from
 * page and pageSize, passed through ResponseTransformer and bound to the view's DESTROY event. An
 * inline subscriber then forwards each result to showIntegralRecords and is registered with
 * addSubscribe.
 */
package app.presenter;

import app.base.BasePresenter;
import app.base.ViewSubscriber;
import net.ellazo.ApiServiceImpl;
import app.ebook.view.IntegralRecordView;
import app.util.ResponseTransformer;
import com.wc.ebook.model.bean.IntegralRecordBean;
import app.util.CommonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import io.reactivex.Flowable;

/**
 * The interface has the same simple name as this class, so it is written with its full package
 * name.
 */
public class IntegralRecordPresenter extends BasePresenter<IntegralRecordView> implements app.ebook.view.IntegralRecordPresenter {
    public ApiServiceImpl dataManager;

    public IntegralRecordPresenter(ApiServiceImpl dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Loads one page of the user's integral records and shows the result as received.
     */
    public void loadIntegralRecords(int page, int pageSize) {
        // getLifecycleSubject is called on the view at once, so the view must be attached first.
        Flowable<IntegralRecordBean> observable = dataManager.api.getUserIntegralList(page, pageSize)
                .compose(new ResponseTransformer<IntegralRecordBean>())
                .compose(CommonUtils.<IntegralRecordBean, ActivityEvent>bindUntilEvent(view.getLifecycleSubject(), ActivityEvent.DESTROY));
        ViewSubscriber<IntegralRecordBean> subscriber = new ViewSubscriber<IntegralRecordBean>(view) {
            @Override
            public void onNext(IntegralRecordBean result) {
                IntegralRecordPresenter.this.view.showIntegralRecords(result);
            }
        };
        observable.subscribe(subscriber);
        addSubscribe(subscriber);
    }
}
