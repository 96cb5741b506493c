/*
 * Subscriber that hands each RechargeListBean result to showRechargeList on the owning
 * PaymentPresenter's view, read from the owner when the result arrives.
 */
package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.RechargeListBean;

public class RechargeListCallback extends ViewSubscriber<RechargeListBean> {
    public final PaymentPresenter owner;

    public RechargeListCallback(PaymentPresenter owner, BaseView view) {
        super(view);
        this.owner = owner;
    }

    @Override
    public void onNext(RechargeListBean result) {
        owner.view.showRechargeList(result);
    }

}
