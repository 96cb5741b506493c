package app.ebook.view;

import app.base.Presenter;

/**
 * Presenter typed to UploadView that adds no methods of its own.
 */
public interface UploadPresenter extends Presenter<UploadView> {
}
