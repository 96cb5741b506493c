package app.ebook.view;

import app.base.Presenter;

/**
 * Presenter typed to AccountView that adds no methods of its own.
 */
public interface AccountPresenter extends Presenter<AccountView> {
}
