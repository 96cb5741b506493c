/*
 * Adds no methods; it only fixes Presenter's view type to LoginView.
 */
package app.ebook.view;

import app.base.Presenter;

public interface LoginPresenter extends Presenter<LoginView> {
}
