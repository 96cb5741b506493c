/*
 * Hands each PeriodicalYearListBean to showYearList on the view of the owning BookSourcePresenter;
 * baseView only goes to the superclass constructor.
 */
package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.PeriodicalYearListBean;

public class PeriodicalYearSubscriber extends ViewSubscriber<PeriodicalYearListBean> {
    public final BookSourcePresenter presenter;

    public PeriodicalYearSubscriber(BookSourcePresenter presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(PeriodicalYearListBean periodicalYearListBean) {
        // The view is looked up on the presenter at delivery time.
        presenter.view.showYearList(periodicalYearListBean);
    }
}
