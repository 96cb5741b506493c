/*
 * AppStubView presenter with a no-argument constructor and no fields or methods of its own.
 */
package app.presenter;

import app.base.BasePresenter;
import app.base.Presenter;
import app.ebook.view.AppStubView;

public class SearchPresenter extends BasePresenter<AppStubView> implements Presenter<AppStubView> {
    public SearchPresenter() {
    }
}
