/*
 * Fetches one page of notices for a NoticeView. The request passes through ResponseTransformer and
 * a lifecycle binding that ends at ActivityEvent.DESTROY. An inline subscriber then delivers the
 * NoticeListBean to showNoticeList.
 */
package app.presenter;

import app.base.BasePresenter;
import app.base.ViewSubscriber;
import app.ebook.view.NoticeView;
import app.util.CommonUtils;
import app.util.ResponseTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import io.reactivex.Flowable;
import com.wc.ebook.model.bean.NoticeListBean;
import net.ellazo.ApiServiceImpl;

public class NoticeListPresenter extends BasePresenter<NoticeView> implements app.ebook.view.NoticePresenter {
    public ApiServiceImpl api;

    public NoticeListPresenter(ApiServiceImpl api) {
        this.api = api;
    }

    /**
     * page, pageSize and noticeType pass to the request unchanged. The view must be attached
     * before calling, because its lifecycle subject is read here.
     */
    public void loadNoticeList(int page, int pageSize, int noticeType) {
        Flowable<NoticeListBean> flowable = api.api.getNoticeList(page, pageSize, noticeType)
                .compose(new ResponseTransformer<NoticeListBean>())
                .compose(CommonUtils.bindUntilEvent(view.getLifecycleSubject(), ActivityEvent.DESTROY));
        ViewSubscriber<NoticeListBean> subscriber = new ViewSubscriber<NoticeListBean>(view) {
                    @Override
                    public void onNext(NoticeListBean noticeListBean) {
                        // Uses the presenter's view field at delivery, rather than the view given
                        // to the subscriber's constructor.
                        NoticeListPresenter.this.view.showNoticeList(noticeListBean);
                    }
                };
        flowable.subscribe(subscriber);
        // The subscriber is subscribed before it is handed to addSubscribe in BasePresenter.
        addSubscribe(subscriber);
    }
}
