/*
 * Loads the user's periodical list for a BookShelfView. loadBookShelf builds the request, ties it
 * to the view's lifecycle subject up to ActivityEvent.DESTROY, and an inline subscriber passes
 * each BookShelfBean to showBookShelf. The view must be attached before the call.
 */
package app.presenter;

import app.util.CommonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import io.reactivex.Flowable;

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
        // view.getLifecycleSubject() is called while the chain is built, so a null view throws a
        // NullPointerException here.
        Flowable<BookShelfBean> flowable = api.api.getUserPeriodicalList()
                .compose(new ResponseTransformer<BookShelfBean>())
                .compose(CommonUtils.bindUntilEvent(view.getLifecycleSubject(), ActivityEvent.DESTROY));
        ViewSubscriber<BookShelfBean> subscriber = new ViewSubscriber<BookShelfBean>(view) {
                    @Override
                    public void onNext(BookShelfBean bookShelfBean) {
                        // Reads the outer presenter's view field at delivery, not the view handed
                        // to the subscriber's constructor.
                        BookShelfPresenter2.this.view.showBookShelf(bookShelfBean);
                    }
                };
        flowable.subscribe(subscriber);
        // The subscriber is subscribed first and only then passed to addSubscribe from
        // BasePresenter.
        addSubscribe(subscriber);
    }
}
