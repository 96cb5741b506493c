package app.presenter;

import app.base.BasePresenter;
import app.base.ViewSubscriber;
import net.ellazo.ApiServiceImpl;
import app.ebook.view.SchoolRoomDetailPresenter;
import app.ebook.view.SchoolRoomDetailView;
import app.ebook.core.util.ResponseTransformer;
import com.wc.ebook.model.bean.ArticlePingListBean;
import app.util.n_2;
import e.q.a.d.a_2;
import g.a.c_2;
import m.b.b_2;

public class ArticlePingPresenter extends BasePresenter<SchoolRoomDetailView> implements SchoolRoomDetailPresenter {
    public ApiServiceImpl dataManager;

    public ArticlePingPresenter(ApiServiceImpl dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Loads one page of article pings for a room. Page, room_id and type go to the server as
     * given, and the whole result is shown.
     */
    public void loadArticlePings(int page, int room_id, int type) {
        // Reads the view's lifecycle subject, so a view must be attached first.
        c_2<ArticlePingListBean> observable = dataManager.api.getRoomArticlePings(page, room_id, type)
                .a(new ResponseTransformer<ArticlePingListBean>())
                .a(n_2.a(view.getLifecycleSubject(), a_2.DESTROY));
        ViewSubscriber<ArticlePingListBean> subscriber = new ViewSubscriber<ArticlePingListBean>(view) {
            @Override
            public void onNext(ArticlePingListBean result) {
                ArticlePingPresenter.this.view.showRoomPingList(result);
            }
        };
        observable.a((b_2) subscriber);
        addDisposable(subscriber);
    }
}
