/*
 * Adds no methods; it only fixes Presenter's view type to EditPlaceholderView.
 */
package app.ebook.view;

import app.base.Presenter;

public interface EmptyEditPresenter extends Presenter<EditPlaceholderView> {
}
