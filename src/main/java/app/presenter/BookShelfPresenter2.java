package app.presenter;

import app.base.BasePresenter;
import app.base.ViewSubscriber;
import app.ebook.view.BookShelfPresenter;
import app.ebook.view.BookShelfView;
import app.util.ResponseTransformer;
import com.wc.ebook.model.bean.BookShelfBean;
import net.ellazo.ApiServiceImpl;

public class BookShelfPresenter2 extends BasePresenter<BookShelfView> implements BookShelfPresenter {
    public ApiServiceImpl api;

    public BookShelfPresenter2(ApiServiceImpl api) {
        this.api = api;
    }

    @Override
    public void loadBookShelf() {
        // Needs an attached view, since its lifecycle subject is read when the request is built.
        // Takes no paging arguments.
        g.a.c_2 flowable = api.apiService.getBookShelf()
                .a(new ResponseTransformer<BookShelfBean>())
                .a(e.p.e.a.d0.n_2.a(view.getLifecycleSubject(), e.q.a.d.a_2.DESTROY));
        ViewSubscriber<BookShelfBean> subscriber = new ViewSubscriber<BookShelfBean>(view) {
                    @Override
                    public void onNext(BookShelfBean bookShelfBean) {
                        // Delivers to whichever view the presenter holds when the shelf arrives.
                        BookShelfPresenter2.this.view.showBookShelf(bookShelfBean);
                    }
                };
        flowable.a((m.b.b_2) subscriber);
        addSubscribe(subscriber);
    }
}
