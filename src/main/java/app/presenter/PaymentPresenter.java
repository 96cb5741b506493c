/*
 * Creates recharge orders for a PaymentView through one of two payment services. Each method sends
 * the same five arguments to its own API call and applies a ResponseTransformer. It then
 * subscribes an anonymous ViewSubscriber that forwards the returned order bean to showAliPay or
 * showWeixinPay, and registers that subscriber with addSubscribe. The class has the same simple
 * name as the interface it implements, so the interface is written fully qualified.
 */
package app.presenter;

import app.base.BasePresenter;
import app.base.ViewSubscriber;
import app.ebook.view.PaymentView;
import net.ellazo.ApiServiceImpl;
import app.util.ResponseTransformer;
import io.reactivex.Flowable;
import com.wc.ebook.model.bean.AliPayBean;
import com.wc.ebook.model.bean.WeixinPayBean;

public class PaymentPresenter extends BasePresenter<PaymentView> implements app.ebook.view.PaymentPresenter {

    public ApiServiceImpl api;

    public PaymentPresenter(ApiServiceImpl api) {
        this.api = api;

    }

    @Override
    public void payByAlipay(int month, int payType, String payMoney, int rechargeId, String integralCount) {
        // No lifecycle binding is composed here, unlike the other loaders in this package, so this
        // stream is not ended when the view emits DESTROY.
        Flowable<AliPayBean> mObservable = api.api.addUserVipRechargeOrderForAlipay(month, payType, payMoney, rechargeId, integralCount)
                .compose(new ResponseTransformer<>());
        ViewSubscriber<AliPayBean> mSubscriber = new ViewSubscriber<AliPayBean>(view) {
            @Override
            public void onNext(AliPayBean data) {
                PaymentPresenter.this.view.showAliPay(data);
            }
        };
        mObservable.subscribe(mSubscriber);

        addSubscribe(mSubscriber);
    }

    @Override
    public void payByWeixin(int month, int payType, String payMoney, int rechargeId, String integralCount) {
        Flowable<WeixinPayBean> mObservable = api.api.addUserVipRechargeOrderForWeixin(month, payType, payMoney, rechargeId, integralCount)
                .compose(new ResponseTransformer<>());
        ViewSubscriber<WeixinPayBean> mSubscriber = new ViewSubscriber<WeixinPayBean>(view) {
            @Override
            public void onNext(WeixinPayBean data) {
                PaymentPresenter.this.view.showWeixinPay(data);
            }
        };
        mObservable.subscribe(mSubscriber);

        addSubscribe(mSubscriber);
    }

}
