/*
 * Adds no methods; it only fixes Presenter's view type to ReaderView.
 */
package app.ebook.view;

import app.base.Presenter;

public interface ReaderPresenter extends Presenter<ReaderView> {
}
