/*
 * Presenter for a PassiveView with no behaviour; its constructor accepts the API service but
 * stores nothing.
 */
package app.presenter;

import app.base.BasePresenter;
import app.base.Presenter;
import app.ebook.view.PassiveView;
import net.ellazo.ApiServiceImpl;

public class CatalogPresenter extends BasePresenter<PassiveView> implements Presenter<PassiveView> {

    public CatalogPresenter(ApiServiceImpl api) {
    }

}
