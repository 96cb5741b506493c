package app.ebook.view;

import app.base.Presenter;

/**
 * Loads the home feed into a MainView.
 */
public interface MainPresenter extends Presenter<MainView> {
    void loadMain();
}
