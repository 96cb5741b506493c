package app.ebook.view;

import app.base.Presenter;

/**
 * Presenter typed to UserPerView.
 */
public interface UserPerPresenter extends Presenter<UserPerView> {
    void loadUserPerList(int page, int pageSize);
}
