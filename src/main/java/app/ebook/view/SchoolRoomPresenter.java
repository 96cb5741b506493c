package app.ebook.view;

import app.base.Presenter;

/**
 * Presenter typed to SchoolRoomView: loads a page of school-room periodicals.
 */
public interface SchoolRoomPresenter extends Presenter<SchoolRoomView> {
    void loadPeriodicalList(int page, int pageSize);
}
