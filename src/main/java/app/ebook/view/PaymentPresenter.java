package app.ebook.view;

import app.base.Presenter;

/**
 * Presenter typed to PaymentView: creates recharge orders for the two payment channels.
 */
public interface PaymentPresenter extends Presenter<PaymentView> {
    void payByAlipay(int month, int payType, String payMoney, int rechargeId, String integralCount);

    void payByWeixin(int month, int payType, String payMoney, int rechargeId, String integralCount);
}
