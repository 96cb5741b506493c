package app.presenter;

import app.base.BasePresenter;
import app.base.ViewSubscriber;
import app.ebook.view.RechargeOrderPresenter2;
import app.ebook.view.RechargeOrderView;
import net.ellazo.ApiServiceImpl;
import app.util.ResponseTransformer;
import com.wc.ebook.model.bean.RechargeOrderListBean;

public class RechargeOrderPresenter extends BasePresenter<RechargeOrderView> implements RechargeOrderPresenter2 {

    public ApiServiceImpl api;

    public RechargeOrderPresenter(ApiServiceImpl api) {
        this.api = api;

    }

    @Override
    public void loadRechargeOrders(int type, int limit) {
        g.a.c_2 mObservable = api.api.getRechargeOrders(type, limit)
                .a(new ResponseTransformer())
                .a(e.p.e.a.d0.n_2.a(view.getLifecycleSubject(), e.q.a.d.a_2.DESTROY));
        ViewSubscriber<RechargeOrderListBean> mSubscriber = new ViewSubscriber<RechargeOrderListBean>(view) {
            @Override
            public void a(RechargeOrderListBean data) {
                //展示列表
                RechargeOrderPresenter.this.view.showOrderList(data);
            }
        };
        mObservable.a((m.b.b_2) mSubscriber);

        addDisposable(mSubscriber);
    }

}
