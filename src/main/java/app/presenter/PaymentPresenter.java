package app.presenter;

import app.base.BasePresenter;
import app.base.ViewSubscriber;
import app.ebook.view.PaymentPresenter2;
import app.ebook.view.PaymentView;
import net.ellazo.ApiServiceImpl;
import app.util.ResponseTransformer;
import com.wc.ebook.model.bean.AliPayBean;
import com.wc.ebook.model.bean.WeixinPayBean;

public class PaymentPresenter extends BasePresenter<PaymentView> implements PaymentPresenter2 {

    public ApiServiceImpl api;

    public PaymentPresenter(ApiServiceImpl api) {
        this.api = api;

    }

    @Override
    public void payByAlipay(int rechargeId, int setmealId, String orderNo, int orderAmount, String fromType) {
        g.a.c_2 mObservable = api.api.createAlipayOrder(rechargeId, setmealId, orderNo, orderAmount, fromType)
                .a(new ResponseTransformer());
        ViewSubscriber<AliPayBean> mSubscriber = new ViewSubscriber<AliPayBean>(view) {
            @Override
            public void a(AliPayBean data) {
                PaymentPresenter.this.view.showAliPay(data);
            }
        };
        mObservable.a((m.b.b_2) mSubscriber);

        addDisposable(mSubscriber);
    }

    @Override
    public void payByWeixin(int rechargeId, int setmealId, String orderNo, int orderAmount, String fromType) {
        g.a.c_2 mObservable = api.api.createWeixinOrder(rechargeId, setmealId, orderNo, orderAmount, fromType)
                .a(new ResponseTransformer());
        ViewSubscriber<WeixinPayBean> mSubscriber = new ViewSubscriber<WeixinPayBean>(view) {
            @Override
            public void a(WeixinPayBean data) {
                PaymentPresenter.this.view.showWeixinPay(data);
            }
        };
        mObservable.a((m.b.b_2) mSubscriber);

        addDisposable(mSubscriber);
    }

}
