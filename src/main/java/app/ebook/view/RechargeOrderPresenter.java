package app.ebook.view;

import app.base.Presenter;

/**
 * Presenter typed to RechargeOrderView; all of its behaviour comes from Presenter.
 */
public interface RechargeOrderPresenter extends Presenter<RechargeOrderView> {
}
