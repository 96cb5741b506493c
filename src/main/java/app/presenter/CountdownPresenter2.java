package app.presenter;

import android.os.CountDownTimer;
import app.base.BasePresenter;
import app.ebook.view.AccountView;
import app.ebook.view.LoginPresenter;
import net.ellazo.ApiServiceImpl;

public class CountdownPresenter2 extends BasePresenter<AccountView> implements LoginPresenter {
    public ApiServiceImpl api;
    public CountDownTimer timer;

    public CountdownPresenter2(ApiServiceImpl api) {
        this.api = api;

    }

    @Override
    public void cancelCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

}
