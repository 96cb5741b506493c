/*
 * Single callback handing a RechargeOrderListBean of orders to the screen.
 */
package app.ebook.view;

import com.wc.ebook.model.bean.RechargeOrderListBean;

import app.base.BaseView;

public interface RechargeOrderView extends BaseView {
    void showOrderList(RechargeOrderListBean rechargeOrderListBean);
}
