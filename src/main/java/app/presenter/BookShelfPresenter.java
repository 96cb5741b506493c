/*
 * MarkerView presenter with no members of its own; its constructor ignores the api service it
 * receives.
 */
package app.presenter;

import app.base.BasePresenter;
import app.base.Presenter;
import net.ellazo.ApiServiceImpl;
import app.ebook.view.MarkerView;

public class BookShelfPresenter extends BasePresenter<MarkerView> implements Presenter<MarkerView> {
    public BookShelfPresenter(ApiServiceImpl apiService) {
    }
}
