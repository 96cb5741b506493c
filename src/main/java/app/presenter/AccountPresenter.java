/*
 * Presenter for a SearchResultView that only stores the API service and declares no request
 * methods of its own.
 */
package app.presenter;

import app.base.BasePresenter;
import app.ebook.view.SearchResultPresenter;
import app.ebook.view.SearchResultView;
import net.ellazo.ApiServiceImpl;

public class AccountPresenter extends BasePresenter<SearchResultView> implements SearchResultPresenter {

    /**
     * Kept public so code outside this class can reach the API service.
     */
    public ApiServiceImpl api;

    public AccountPresenter(ApiServiceImpl api) {
        this.api = api;
    }


}
