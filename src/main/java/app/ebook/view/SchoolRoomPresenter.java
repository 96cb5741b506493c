package app.ebook.view;

import app.base.Presenter;

/**
 * Presenter typed to SchoolRoomView that adds no methods of its own.
 */
public interface SchoolRoomPresenter extends Presenter<SchoolRoomView> {
}
