/*
 * Presenter for a PeriodicalYearView that keeps the API service in a public field and adds no
 * request methods of its own.
 */
package app.presenter;

import app.base.BasePresenter;
import app.ebook.view.PeriodicalYearPresenter;
import app.ebook.view.PeriodicalYearView;
import net.ellazo.ApiServiceImpl;

public class BookSourcePresenter extends BasePresenter<PeriodicalYearView> implements PeriodicalYearPresenter {

    public ApiServiceImpl api;

    public BookSourcePresenter(ApiServiceImpl api) {
        this.api = api;

    }

}
