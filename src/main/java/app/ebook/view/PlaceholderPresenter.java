package app.ebook.view;

import app.base.Presenter;

/**
 * Bound to SecondaryPlaceholderView, which adds nothing to BaseView.
 */
public interface PlaceholderPresenter extends Presenter<SecondaryPlaceholderView> {
    /**
     * Periodicals of one year; an empty year asks for all of them.
     */
    void loadPeriodicals(String year);
}
