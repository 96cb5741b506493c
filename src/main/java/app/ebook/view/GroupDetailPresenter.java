package app.ebook.view;

import app.base.Presenter;

/**
 * Presenter typed to GroupDetailView.
 */
public interface GroupDetailPresenter extends Presenter<GroupDetailView> {
    void loadGroupDetail(String licence);
}
