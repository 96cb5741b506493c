/*
 * Presenter for a ProfileView holding the API service and a countdown timer field;
 * AnnounceInfoCallback, BuyInfoCallback and CodeCountDownTimer reach its view through it.
 */
package app.presenter;

import android.os.CountDownTimer;
import app.base.BasePresenter;
import app.ebook.view.ProfilePresenter;
import app.ebook.view.ProfileView;
import net.ellazo.ApiServiceImpl;

public class SmsCodePresenter extends BasePresenter<ProfileView> implements ProfilePresenter {

    public ApiServiceImpl api;

    public CountDownTimer timer;

    public SmsCodePresenter(ApiServiceImpl api) {
        this.api = api;

    }


}
