/*
 * Adds no methods; it only fixes Presenter's view type to ProfileView.
 */
package app.ebook.view;

import app.base.Presenter;

public interface ProfilePresenter extends Presenter<ProfileView> {
}
