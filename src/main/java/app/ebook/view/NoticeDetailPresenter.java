/*
 * Adds no methods; only fixes Presenter's view type to NoticeDetailView.
 */
package app.ebook.view;

import app.base.Presenter;

public interface NoticeDetailPresenter extends Presenter<NoticeDetailView> {
}
