/*
 * Presenter for a ReadOnlyView with no behaviour; the constructor takes the API service and stores
 * nothing.
 */
package app.presenter;

import app.base.BasePresenter;
import app.base.Presenter;
import app.ebook.view.ReadOnlyView;
import net.ellazo.ApiServiceImpl;

public class EmptyPresenter2 extends BasePresenter<ReadOnlyView> implements Presenter<ReadOnlyView> {

    public EmptyPresenter2(ApiServiceImpl api) {
    }

}
