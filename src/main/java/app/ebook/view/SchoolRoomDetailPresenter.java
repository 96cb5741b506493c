/*
 * Adds no methods; only fixes Presenter's view type to SchoolRoomDetailView.
 */
package app.ebook.view;

import app.base.Presenter;

public interface SchoolRoomDetailPresenter extends Presenter<SchoolRoomDetailView> {
}
