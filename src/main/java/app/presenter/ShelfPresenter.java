/*
 * Presenter for a ReaderView that keeps the API service in a public field and adds no methods of
 * its own.
 */
package app.presenter;

import app.base.BasePresenter;
import app.ebook.view.ReaderPresenter;
import app.ebook.view.ReaderView;
import net.ellazo.ApiServiceImpl;

public class ShelfPresenter extends BasePresenter<ReaderView> implements ReaderPresenter {

    public ApiServiceImpl api;

    public ShelfPresenter(ApiServiceImpl api) {
        this.api = api;

    }

}
