/*
 * Presenter for a PlaceholderView with no behaviour; its constructor accepts the API service but
 * keeps no reference to it.
 */
package app.presenter;

import app.base.BasePresenter;
import app.base.Presenter;
import app.ebook.view.PlaceholderView;
import net.ellazo.ApiServiceImpl;

public class EmptyPresenter extends BasePresenter<PlaceholderView> implements Presenter<PlaceholderView> {

    public EmptyPresenter(ApiServiceImpl api) {
    }

}
