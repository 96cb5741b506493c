/*
 * EmptyView presenter with no members of its own; the constructor drops the api service it
 * receives.
 */
package app.presenter;

import app.base.BasePresenter;
import app.base.Presenter;
import net.ellazo.ApiServiceImpl;
import app.ebook.view.EmptyView;

public class ShareBookPresenter extends BasePresenter<EmptyView> implements Presenter<EmptyView> {

    public ShareBookPresenter(ApiServiceImpl apiService) {
    }
}
