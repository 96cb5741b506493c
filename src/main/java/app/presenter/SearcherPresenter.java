/*
 * Runs a paged keyword search and shows the SearcherListBean on a SearcherListView. The request
 * passes through ResponseTransformer and a lifecycle binding ending at ActivityEvent.DESTROY
 * before an inline subscriber forwards the result.
 */
package app.presenter;

import app.base.BasePresenter;
import app.base.ViewSubscriber;
import app.ebook.view.SearcherListPresenter;
import app.ebook.view.SearcherListView;
import app.util.CommonUtils;
import app.util.ResponseTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.wc.ebook.model.bean.SearcherListBean;
import io.reactivex.Flowable;
import net.ellazo.ApiServiceImpl;

public class SearcherPresenter extends BasePresenter<SearcherListView> implements SearcherListPresenter {
    public ApiServiceImpl api;

    public SearcherPresenter(ApiServiceImpl api) {
        this.api = api;
    }

    @Override
    public void searchBooks(int page, int pageSize, String keywords) {
        // page, pageSize and keywords go to the request unchanged; the view must be attached,
        // because its lifecycle subject is read here.
        Flowable<SearcherListBean> flowable = api.api.periodicalSearchList(page, pageSize, keywords)
                .compose(new ResponseTransformer<SearcherListBean>())
                .compose(CommonUtils.<SearcherListBean, ActivityEvent>bindUntilEvent(view.getLifecycleSubject(), ActivityEvent.DESTROY));
        ViewSubscriber<SearcherListBean> subscriber = new ViewSubscriber<SearcherListBean>(view) {
                    @Override
                    public void onNext(SearcherListBean searcherListBean) {
                        // The presenter's view field is read at delivery.
                        SearcherPresenter.this.view.showSearcherList(searcherListBean);
                    }
                };
        flowable.subscribe(subscriber);
        // Registered with addSubscribe only after subscribing.
        addSubscribe(subscriber);
    }
}
