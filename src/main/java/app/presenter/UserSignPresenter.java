/*
 * Loads the user's sign records for a given signTime and shows them on a UserSignView. The request
 * passes through a ResponseTransformer and a DESTROY lifecycle binding. An anonymous
 * ViewSubscriber calls showSignList and is then registered with addSubscribe.
 */
package app.presenter;

import app.base.BasePresenter;
import app.base.ViewSubscriber;
import app.ebook.view.UserSignView;
import net.ellazo.ApiServiceImpl;
import app.util.ResponseTransformer;
import app.util.CommonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import io.reactivex.Flowable;
import com.wc.ebook.model.bean.UserSignListBean;

/**
 * The interface is fully qualified because it shares this class's simple name.
 */
public class UserSignPresenter extends BasePresenter<UserSignView> implements app.ebook.view.UserSignPresenter {

    public ApiServiceImpl api;

    public UserSignPresenter(ApiServiceImpl api) {
        this.api = api;

    }

    @Override
    public void loadUserSigns(final String signTime) {
        // signTime is sent as given, with no parsing or null check here.
        Flowable<UserSignListBean> mObservable = api.api.getUserSignList(signTime)
                .compose(new ResponseTransformer<UserSignListBean>())
                .compose(CommonUtils.<UserSignListBean, ActivityEvent>bindUntilEvent(view.getLifecycleSubject(), ActivityEvent.DESTROY));
        ViewSubscriber<UserSignListBean> mSubscriber = new ViewSubscriber<UserSignListBean>(view) {
            @Override
            public void onNext(UserSignListBean data) {
                //展示列表
                UserSignPresenter.this.view.showSignList(data);
            }
        };
        mObservable.subscribe(mSubscriber);

        addSubscribe(mSubscriber);
    }

}
