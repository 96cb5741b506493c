/*
 * Loads one page of the user's VIP recharge orders for a RechargeOrderView. The request passes
 * through a ResponseTransformer and a lifecycle binding that ends it when the view emits DESTROY.
 * An anonymous ViewSubscriber hands the list to showOrderList and is then registered with
 * addSubscribe.
 */
package app.presenter;

import app.base.BasePresenter;
import app.base.ViewSubscriber;
import app.ebook.view.RechargeOrderView;
import net.ellazo.ApiServiceImpl;
import app.util.CommonUtils;
import app.util.ResponseTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import io.reactivex.Flowable;
import com.wc.ebook.model.bean.RechargeOrderListBean;

/**
 * The interface shares this class's simple name, so it is written fully qualified.
 */
public class RechargeOrderPresenter extends BasePresenter<RechargeOrderView> implements app.ebook.view.RechargeOrderPresenter {

    public ApiServiceImpl api;

    public RechargeOrderPresenter(ApiServiceImpl api) {
        this.api = api;

    }

    @Override
    public void loadRechargeOrders(int page, int pageSize) {
        // The view must be attached here, since its lifecycle subject is read while the chain is
        // built.
        Flowable<RechargeOrderListBean> mObservable = api.api.getUserVipRechargeOrderList(page, pageSize)
                .compose(new ResponseTransformer<>())
                .compose(CommonUtils.<RechargeOrderListBean, ActivityEvent>bindUntilEvent(view.getLifecycleSubject(), ActivityEvent.DESTROY));
        ViewSubscriber<RechargeOrderListBean> mSubscriber = new ViewSubscriber<RechargeOrderListBean>(view) {
            @Override
            public void onNext(RechargeOrderListBean data) {
                //展示列表
                RechargeOrderPresenter.this.view.showOrderList(data);
            }
        };
        mObservable.subscribe(mSubscriber);

        addSubscribe(mSubscriber);
    }

}
