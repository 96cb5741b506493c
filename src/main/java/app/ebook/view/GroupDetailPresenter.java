package app.ebook.view;

import app.base.Presenter;

/**
 * Presenter typed to GroupDetailView; all of its behaviour comes from Presenter.
 */
public interface GroupDetailPresenter extends Presenter<GroupDetailView> {
}
