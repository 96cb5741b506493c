/*
 * Sends an AppInfoBean result to the MainPresenter's view through showAppInfo.
 */
package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.AppInfoBean;

public class AppInfoCallback extends ViewSubscriber<AppInfoBean> {

    public final MainPresenter presenter;

    public AppInfoCallback(MainPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(AppInfoBean result) {
        // The target is presenter.view when the result arrives, not the view given to the
        // constructor.
        presenter.view.showAppInfo(result);
    }
}
