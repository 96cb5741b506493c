/*
 * Android countdown that reports floored whole seconds left to the owning CountdownPresenter's
 * view and passes an empty string to endCountdown when it finishes.
 */
package app.presenter;

import android.os.CountDownTimer;

public class ReadCountDownTimer extends CountDownTimer {
	public final CountdownPresenter owner;

	public ReadCountDownTimer(CountdownPresenter owner, long millisInFuture, long countDownInterval) {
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
