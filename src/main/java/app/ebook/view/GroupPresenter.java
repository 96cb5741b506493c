/*
 * Adds no methods; it only fixes Presenter's view type to GroupView.
 */
package app.ebook.view;

import app.base.Presenter;

public interface GroupPresenter extends Presenter<GroupView> {
}
