/*
 * Adds no methods; it only fixes Presenter's view type to PeriodicalYearView.
 */
package app.ebook.view;

import app.base.Presenter;

public interface PeriodicalYearPresenter extends Presenter<PeriodicalYearView> {
}
