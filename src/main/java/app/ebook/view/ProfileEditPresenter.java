/*
 * Adds no methods; it only fixes Presenter's view type to ProfileEditView.
 */
package app.ebook.view;

import app.base.Presenter;

public interface ProfileEditPresenter extends Presenter<ProfileEditView> {
}
