/*
 * EmptyDetailView presenter that only stores the api service it is given in a public field; it
 * declares no methods.
 */
package app.presenter;

import app.base.BasePresenter;
import net.ellazo.ApiServiceImpl;
import app.ebook.view.EmptyDetailView;
import app.ebook.view.EmptyPresenter;

public class SettingsPresenter extends BasePresenter<EmptyDetailView> implements EmptyPresenter {
    public ApiServiceImpl dataManager;

    public SettingsPresenter(ApiServiceImpl dataManager) {
        this.dataManager = dataManager;
    }
}
