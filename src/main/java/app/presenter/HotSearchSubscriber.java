/*
 * Hands each HotSearcherBean to showHotSearch on the SearchHistoryPresenter's view;
 * SearchHistoryPresenter.loadHotSearch creates one per call.
 */
package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.HotSearcherBean;

public class HotSearchSubscriber extends ViewSubscriber<HotSearcherBean> {
    public final SearchHistoryPresenter presenter;

    public HotSearchSubscriber(SearchHistoryPresenter presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(HotSearcherBean hotSearcherBean) {
        // The view is looked up on the presenter at delivery time.
        presenter.view.showHotSearch(hotSearcherBean);
    }
}
