/*
 * Adds no methods; it only fixes Presenter's view type to EmptyDetailView.
 */
package app.ebook.view;

import app.base.Presenter;

public interface EmptyPresenter extends Presenter<EmptyDetailView> {
}
