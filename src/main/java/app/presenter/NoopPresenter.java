/*
 * Presenter for a PassiveEditView with no behaviour; its constructor receives the API service but
 * stores nothing.
 */
package app.presenter;

import app.base.BasePresenter;
import app.base.Presenter;
import app.ebook.view.PassiveEditView;
import net.ellazo.ApiServiceImpl;

public class NoopPresenter extends BasePresenter<PassiveEditView> implements Presenter<PassiveEditView> {

    public NoopPresenter(ApiServiceImpl api) {
    }

}
