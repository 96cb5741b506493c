/*
 * Android countdown started by CountdownPresenter2.startCountDown; each tick shows floored whole
 * seconds left, for example 42700 ms as 42, and finishing passes an empty string.
 */
package app.presenter;

import android.os.CountDownTimer;

public class SmsCountDownTimer extends CountDownTimer {
	public final CountdownPresenter2 owner;

	public SmsCountDownTimer(CountdownPresenter2 owner, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.owner = owner;
	}

	@Override
	public void onFinish() {
		owner.view.endCountdown("");
	}

	@Override
	public void onTick(long millisUntilFinished) {
		owner.view.showCountdown(String.valueOf(millisUntilFinished / 1000));
	}

}
