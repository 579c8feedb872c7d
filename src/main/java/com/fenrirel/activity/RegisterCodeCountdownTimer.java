/*
 * Counts down for the registration screen's get-code view: it is unclickable while ticking with
 * whole seconds left shown, then clickable again with a retry label.
 */
package com.fenrirel.activity;

import android.os.CountDownTimer;

	class RegisterCodeCountdownTimer extends CountDownTimer {

		final RegisterActivity activity;

		RegisterCodeCountdownTimer(RegisterActivity activity, long millisInFuture, long countDownInterval) {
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
			// Integer division: 4300 ms left shows 4.
			activity.getCodeView.setText((new StringBuilder(String.valueOf(millisUntilFinished / 1000L))).toString());
		}
	}
