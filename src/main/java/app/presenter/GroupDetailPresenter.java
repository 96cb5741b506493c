/*
 * Fetches a group's details by licence and shows them on the GroupDetailView. The request goes
 * through ResponseTransformer and a lifecycle step bound to DESTROY, then an inline subscriber
 * calls showGroupDetail. GroupInfoCallback reports a join to the same view.
 */
package app.presenter;

import app.base.BasePresenter;
import app.base.ViewSubscriber;
import net.ellazo.ApiServiceImpl;
import app.ebook.view.GroupDetailView;
import app.util.ResponseTransformer;
import com.wc.ebook.model.bean.GroupDetailBean;
import app.util.CommonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import io.reactivex.Flowable;

/**
 * The interface is named in full because it has the same simple name as this class.
 */
public class GroupDetailPresenter extends BasePresenter<GroupDetailView> implements app.ebook.view.GroupDetailPresenter {
    public ApiServiceImpl dataManager;

    public GroupDetailPresenter(ApiServiceImpl dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void loadGroupDetail(String licence) {
        // licence goes to the server unchanged, and an attached view is required at this point.
        Flowable<GroupDetailBean> observable = dataManager.api.getGroupDetail(licence)
                .compose(new ResponseTransformer<GroupDetailBean>())
                .compose(CommonUtils.<GroupDetailBean, ActivityEvent>bindUntilEvent(view.getLifecycleSubject(), ActivityEvent.DESTROY));
        ViewSubscriber<GroupDetailBean> subscriber = new ViewSubscriber<GroupDetailBean>(view) {
            @Override
            public void onNext(GroupDetailBean result) {
                GroupDetailPresenter.this.view.showGroupDetail(result);
            }
        };
        observable.subscribe(subscriber);
        addSubscribe(subscriber);
    }
}
