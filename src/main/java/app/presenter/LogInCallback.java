/*
 * Sends a LogInBean to the MainPresenter's view through showLogin, using presenter.view when the
 * result arrives rather than the constructor's view.
 */
package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.LogInBean;

public class LogInCallback extends ViewSubscriber<LogInBean> {

    public final MainPresenter presenter;

    public LogInCallback(MainPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(LogInBean result) {
        presenter.view.showLogin(result);
    }
}
