/*
 * Presenter for a GroupView that stores its ApiServiceImpl; PeriodicalInfoSubscriber passes group
 * update results to this presenter's view.
 */
package app.presenter;

import app.base.BasePresenter;
import app.ebook.view.GroupPresenter;
import app.ebook.view.GroupView;
import net.ellazo.ApiServiceImpl;

public class PeriodicalYearPresenter extends BasePresenter<GroupView> implements GroupPresenter {
    public ApiServiceImpl api;

    public PeriodicalYearPresenter(ApiServiceImpl api) {
        this.api = api;
    }
}
