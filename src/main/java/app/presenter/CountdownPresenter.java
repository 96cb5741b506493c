/*
 * ProfileEditView presenter that stores the api service it is given and declares a public
 * CountDownTimer field; it defines no methods.
 */
package app.presenter;

import android.os.CountDownTimer;
import app.base.BasePresenter;
import net.ellazo.ApiServiceImpl;
import app.ebook.view.ProfileEditPresenter;
import app.ebook.view.ProfileEditView;

public class CountdownPresenter extends BasePresenter<ProfileEditView> implements ProfileEditPresenter {
    public ApiServiceImpl dataManager;
    public CountDownTimer countDownTimer;

    public CountdownPresenter(ApiServiceImpl dataManager) {
        this.dataManager = dataManager;
    }
}
