package app.ebook.view;

import app.base.Presenter;

/**
 * Declares nothing of its own; the type argument ties this presenter to MainView.
 */
public interface MainPresenter extends Presenter<MainView> {
}
