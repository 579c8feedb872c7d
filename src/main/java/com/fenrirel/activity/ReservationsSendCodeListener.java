/*
 * Requests a verification code for the phone typed on the reservation form after checking that it
 * looks like a mobile number, then starts a countdown on a background thread.
 */
package com.fenrirel.activity;

import android.view.View;

import com.fenrirel.customview.SlideTip;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

	class ReservationsSendCodeListener implements View.OnClickListener {

		final ReservationsActivity activity;

		ReservationsSendCodeListener(ReservationsActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View view) {
			Pattern pattern = Pattern.compile("[1][34578][0-9]{9}");
			Matcher matcher = pattern
					.matcher(activity.phoneInput.getText().toString());
			// matches() passes only when the whole input is such an 11-digit number starting
			// with 1.
			if (matcher.matches()) {
				activity.accountApi.getAuthCode(activity.phoneInput.getText().toString(), "3", "0");
				// The button starts by showing countdownSeconds.
				activity.getAuthButton.setText(new StringBuilder(String
						.valueOf(activity.countdownSeconds)).toString());
				// The button and the phone field are disabled so that neither a second request nor
				// a changed number can happen while the countdown thread runs.
				activity.getAuthButton.setEnabled(false);
				activity.phoneInput.setEnabled(false);
				(new Thread(new CodeCountdownRunnable(this))).start();
			} else {
				new SlideTip(activity, "请填写11位正确的电话！", 1500,
						activity.getTitleBar()).show().setStyle(1);
				return;
			}
		}
	}
