package app.presenter;

import android.os.CountDownTimer;
import app.rx.RxHelper;

public class SmsCountDownTimer extends CountDownTimer {
	public final CountdownPresenter2 owner;

	public SmsCountDownTimer(CountdownPresenter2 owner, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.owner = owner;
	}

	@Override
	public void onFinish() {
		owner.view.showAccountError("");
	}

	@Override
	public void onTick(long millisUntilFinished) {
		owner.view.showAccountWarning(RxHelper.builder("").append(millisUntilFinished / 1000).append("").toString());
	}

}
