/*
 * Adds no methods; it only fixes Presenter's view type to IntegralView.
 */
package app.ebook.view;

import app.base.Presenter;

public interface IntegralPresenter extends Presenter<IntegralView> {
}
