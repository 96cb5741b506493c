/*
 * Hands each LogInBean to showLogin on the view of the owning SearchHistoryPresenterBase; baseView
 * only goes to the superclass.
 */
package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.LogInBean;

public class LogInSubscriber extends ViewSubscriber<LogInBean> {
    public final SearchHistoryPresenterBase presenter;

    public LogInSubscriber(SearchHistoryPresenterBase presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(LogInBean logInBean) {
        // The view is looked up on the presenter at delivery time.
        presenter.view.showLogin(logInBean);
    }
}
