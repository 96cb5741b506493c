package app.presenter;

import app.base.BasePresenter;
import app.ebook.view.SearchPresenter;
import app.ebook.view.SearchView;
import com.wc.ebook.model.db.SearchHistoryBean;
import java.util.List;
import net.ellazo.ApiServiceImpl;
import org.litepal.LitePal;

/**
 * Search history comes from the local database, not from the api service.
 */
public class SearchHistoryPresenter extends BasePresenter<SearchView> implements SearchPresenter {
    @Override
    public void loadSearchHistory() {
        // Reads every stored row synchronously on the calling thread, with no ordering requested.
        List<SearchHistoryBean> history = LitePal.findAll(SearchHistoryBean.class);
        view.showSearchHistory(history);
    }

    public ApiServiceImpl api;

    public SearchHistoryPresenter(ApiServiceImpl api) {
        this.api = api;
    }
}
