package app.presenter;

import app.base.BasePresenter;
import app.ebook.view.SearchPresenter;
import app.ebook.view.SearchView;
import app.rx.RxHelper;
import app.util.CommonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.wc.ebook.model.bean.HotSearcherBean;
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
        // Reads every stored row synchronously on the calling thread, newest first.
        List<SearchHistoryBean> history = LitePal.order("id desc").find(SearchHistoryBean.class);
        view.showSearchHistory(history);
    }

    public ApiServiceImpl api;

    public SearchHistoryPresenter(ApiServiceImpl api) {
        this.api = api;
    }

    /**
     * 热门搜索, 结果交给 showHotSearch
     */
    @Override
    public void loadHotSearch() {
        HotSearchSubscriber subscriber = new HotSearchSubscriber(this, view);
        RxHelper.applySchedulers(api.api.periodicalSearch())
                .compose(CommonUtils.<HotSearcherBean, ActivityEvent>bindUntilEvent(view.getLifecycleSubject(), ActivityEvent.DESTROY))
                .subscribe(subscriber);
        addSubscribe(subscriber);
    }

    /**
     * Stores the word as the newest entry; an earlier entry of the same word is removed, so each
     * word is kept once.
     */
    @Override
    public void saveSearchHistory(String word) {
        for (SearchHistoryBean old : LitePal.where("item = ?", word).find(SearchHistoryBean.class)) {
            old.delete();
        }
        new SearchHistoryBean(word).save();
    }

    @Override
    public void clearSearchHistory() {
        for (SearchHistoryBean old : LitePal.findAll(SearchHistoryBean.class)) {
            old.delete();
        }
    }
}
