/*
 * Serves the SchoolRoomDetailView. Despite its name, loadArticlePings fetches comments through
 * getSchoolRoomPingList and shows them with showRoomPingList. Many callbacks in this package, such
 * as SchoolRoomDetailCallback and ExamInfoCallback, hold this presenter and deliver their results
 * through its public view field.
 */
package app.presenter;

import app.base.BasePresenter;
import app.base.ViewSubscriber;
import net.ellazo.ApiServiceImpl;
import app.ebook.view.SchoolRoomDetailPresenter;
import app.ebook.view.SchoolRoomDetailView;
import app.util.ResponseTransformer;
import com.wc.ebook.model.bean.ArticlePingListBean;
import app.util.CommonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import io.reactivex.Flowable;

public class ArticlePingPresenter extends BasePresenter<SchoolRoomDetailView> implements SchoolRoomDetailPresenter {
    public ApiServiceImpl dataManager;

    public ArticlePingPresenter(ApiServiceImpl dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Loads one page of a course lesson's comments. page, pageSize and articleId go to the server
     * as given, and the whole result is shown.
     */
    public void loadArticlePings(int page, int pageSize, int articleId) {
        // The view must already be attached: getLifecycleSubject is called on it while the request
        // is built, so a null view throws here.
        Flowable<ArticlePingListBean> observable = dataManager.api.getSchoolRoomPingList(page, pageSize, articleId)
                .compose(new ResponseTransformer<ArticlePingListBean>())
                .compose(CommonUtils.bindUntilEvent(view.getLifecycleSubject(), ActivityEvent.DESTROY));
        ViewSubscriber<ArticlePingListBean> subscriber = new ViewSubscriber<ArticlePingListBean>(view) {
            @Override
            public void onNext(ArticlePingListBean result) {
                ArticlePingPresenter.this.view.showRoomPingList(result);
            }
        };
        observable.subscribe(subscriber);
        addSubscribe(subscriber);
    }
}
