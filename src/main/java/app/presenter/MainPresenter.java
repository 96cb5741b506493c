/*
 * Loads the main screen data for the MainView. getMain goes through ResponseTransformer and a
 * lifecycle step bound to DESTROY, then an inline subscriber calls showMain. AppInfoCallback and
 * LogInCallback deliver their results through this presenter's view field.
 */
package app.presenter;

import app.base.BasePresenter;
import app.base.ViewSubscriber;
import net.ellazo.ApiServiceImpl;
import app.ebook.view.MainView;
import app.util.ResponseTransformer;
import com.wc.ebook.model.bean.MainBean;
import app.util.CommonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import io.reactivex.Flowable;

/**
 * Writing the interface's full name avoids a clash with this class's own simple name.
 */
public class MainPresenter extends BasePresenter<MainView> implements app.ebook.view.MainPresenter {

    public ApiServiceImpl dataManager;

    public MainPresenter(ApiServiceImpl dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void loadMain() {
        // The view must be attached before loadMain runs.
        Flowable<MainBean> observable = dataManager.api.getMain()
                .compose(new ResponseTransformer<MainBean>())
                .compose(CommonUtils.bindUntilEvent(view.getLifecycleSubject(), ActivityEvent.DESTROY));
        ViewSubscriber<MainBean> subscriber = new ViewSubscriber<MainBean>(view) {
            @Override
            public void onNext(MainBean result) {
                MainPresenter.this.view.showMain(result);
            }
        };
        observable.subscribe(subscriber);
        addSubscribe(subscriber);
    }
}
