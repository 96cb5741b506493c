/*
 * Adds no methods; only fixes Presenter's view type to IntegralRecordView.
 */
package app.ebook.view;

import app.base.Presenter;

public interface IntegralRecordPresenter extends Presenter<IntegralRecordView> {
}
