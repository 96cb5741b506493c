/*
 * Presenter for a LoginView that stores its ApiServiceImpl; LogInSubscriber delivers login results
 * to this presenter's view.
 */
package app.presenter;

import app.base.BasePresenter;
import app.ebook.view.LoginPresenter;
import app.ebook.view.LoginView;
import net.ellazo.ApiServiceImpl;

public class SearchHistoryPresenterBase extends BasePresenter<LoginView> implements LoginPresenter {
    public ApiServiceImpl api;

    public SearchHistoryPresenterBase(ApiServiceImpl api) {
        this.api = api;
    }
}
