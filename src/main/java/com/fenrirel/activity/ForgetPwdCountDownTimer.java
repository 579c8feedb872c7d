/*
 * Drives the get-code button countdown on the password reset screen: each tick disables the button
 * and shows the whole seconds left, and finishing enables it again.
 */
package com.fenrirel.activity;

import android.os.CountDownTimer;

class ForgetPwdCountDownTimer extends CountDownTimer {
	final ForgetPwdActivity activity;
	
	ForgetPwdCountDownTimer(final ForgetPwdActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}
	
	@Override
	public void onFinish() {
		activity.getCodeView.setClickable(true);
		activity.getCodeView.setText("再次获取");
	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.getCodeView.setClickable(false);
		// Integer division truncates, so 59500 ms shows as 59.
		activity.getCodeView.setText(millisUntilFinished/1000+"");
	}
}
