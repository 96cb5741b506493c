package app.ebook.view;

import app.base.Presenter;

/**
 * Presenter typed to AccountView.
 */
public interface AccountPresenter extends Presenter<AccountView> {
    void cancelCountDown();
}
