package app.presenter;

import app.base.BasePresenter;
import app.base.ViewSubscriber;
import app.ebook.view.SearcherListPresenter;
import app.ebook.view.SearcherListView;
import app.util.ResponseTransformer;
import com.wc.ebook.model.bean.SearcherListBean;
import net.ellazo.ApiServiceImpl;

public class SearcherPresenter extends BasePresenter<SearcherListView> implements SearcherListPresenter {
    public ApiServiceImpl api;

    public SearcherPresenter(ApiServiceImpl api) {
        this.api = api;
    }

    @Override
    public void searchBooks(int load_model, int pagesize, String keywords) {
        // Requires an attached view, whose lifecycle subject is read here. Keywords go to the
        // request as given, with no trimming or empty check.
        g.a.c_2 flowable = api.apiService.getSearcherList(load_model, pagesize, keywords)
                .a(new ResponseTransformer<SearcherListBean>())
                .a(e.p.e.a.d0.n_2.a(view.getLifecycleSubject(), e.q.a.d.a_2.DESTROY));
        ViewSubscriber<SearcherListBean> subscriber = new ViewSubscriber<SearcherListBean>(view) {
                    @Override
                    public void onNext(SearcherListBean searcherListBean) {
                        // Delivers to the view held at arrival time.
                        SearcherPresenter.this.view.showSearcherList(searcherListBean);
                    }
                };
        flowable.a((m.b.b_2) subscriber);
        addSubscribe(subscriber);
    }
}
