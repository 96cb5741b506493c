/*
 * Drives an account screen: sending an SMS code, logging in, registering, and a 60-second
 * countdown. The three network methods all go through request, which adds schedulers and a DESTROY
 * lifecycle binding, subscribes a named callback class and registers it with addSubscribe; each
 * callback forwards its result to the AccountView. The timer field is shared by startCountDown and
 * cancelCountDown.
 */
package app.presenter;

import android.os.CountDownTimer;
import app.base.BasePresenter;
import app.base.ViewSubscriber;
import app.ebook.view.AccountView;
import app.ebook.view.AccountPresenter;
import app.rx.RxHelper;
import app.util.CommonUtils;
import app.util.SetMealUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import io.reactivex.Flowable;
import net.ellazo.ApiServiceImpl;

public class CountdownPresenter2 extends BasePresenter<AccountView> implements AccountPresenter {
    public ApiServiceImpl api;
    /**
     * Holds the running countdown; it is null before the first start and again after
     * cancelCountDown.
     */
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

    /**
     * 60 秒倒计时, 每秒报告剩余秒数
     */
    public void startCountDown() {
        // start() returns the timer itself, so the field keeps the running instance; 60000 ms in
        // 1000 ms steps gives about sixty ticks.
        timer = new SmsCountDownTimer(this, 60000, 1000).start();
    }

    public void sendSmsCode(String mobile) {
        request(api.api.sendIdentifyingCodeByMobile(mobile), new SmsInfoCallback(this, view));
    }

    public void login(String account, String password) {
        request(api.api.login(account, password, SetMealUtils.getDeviceId()), new LoginCallback(this, view));
    }

    public void register(String account, String password, String code) {
        request(api.api.register(account, password, code), new CountdownInfoCallback(this, view));
    }

    /**
     * Runs the call off the main thread until the view is destroyed; the subscriber gets the answer.
     */
    public <T> void request(Flowable<T> call, ViewSubscriber<T> subscriber) {
        RxHelper.applySchedulers(call)
                .compose(CommonUtils.<T, ActivityEvent>bindUntilEvent(view.getLifecycleSubject(), ActivityEvent.DESTROY))
                .subscribe(subscriber);
        addSubscribe(subscriber);
    }

}
