package app.presenter;

import app.base.BasePresenter;
import app.base.Presenter;
import net.ellazo.ApiServiceImpl;
import app.ebook.view.SilentView;

public class AgreementPresenter extends BasePresenter<SilentView> implements Presenter {

    /**
     * The api service argument is accepted but never kept.
     */
    public AgreementPresenter(ApiServiceImpl apiService) {
    }
}
