/*
 * Payment screen callbacks: the recharge options arrive as a RechargeListBean, and each payment
 * channel's order result has its own method and bean type.
 */
package app.ebook.view;

import com.wc.ebook.model.bean.AliPayBean;
import com.wc.ebook.model.bean.RechargeListBean;
import com.wc.ebook.model.bean.WeixinPayBean;

import app.base.BaseView;

public interface PaymentView extends BaseView {
    void showRechargeList(RechargeListBean rechargeListBean);
    void showAliPay(AliPayBean aliPayBean);
    void showWeixinPay(WeixinPayBean weixinPayBean);
}
