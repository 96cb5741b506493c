/*
 * Adds no methods; it only fixes Presenter's view type to NoticeView.
 */
package app.ebook.view;

import app.base.Presenter;

public interface NoticePresenter extends Presenter<NoticeView> {
}
