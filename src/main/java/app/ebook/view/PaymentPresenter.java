package app.ebook.view;

import app.base.Presenter;

/**
 * Presenter typed to PaymentView that declares no methods of its own.
 */
public interface PaymentPresenter extends Presenter<PaymentView> {
}
