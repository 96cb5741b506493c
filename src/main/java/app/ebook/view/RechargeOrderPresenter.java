package app.ebook.view;

import app.base.Presenter;

/**
 * Presenter typed to RechargeOrderView: loads the user's recharge orders page by page.
 */
public interface RechargeOrderPresenter extends Presenter<RechargeOrderView> {
    void loadRechargeOrders(int page, int pageSize);
}
