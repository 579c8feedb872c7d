package com.fenrirel.activity;

import android.view.View;

import com.fenrirel.customview.SlideTip;

/**
 * Reads the code typed on the reservation screen; blank input stops before checkAuthCode is
 * called.
 */
class VerifyCodeClickListener implements View.OnClickListener{

	final ReservationsActivity activity;
	
	VerifyCodeClickListener(ReservationsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.authCode = activity.authCodeInput.getText().toString().trim();
		// Whitespace-only input counts as empty because the text is trimmed first.
		if("".equals(activity.authCode)) {
			new SlideTip(activity, "请填写验证码！",
					1500, activity.getTitleBar()).show().setStyle(1);
		} else { 
			activity.accountApi.checkAuthCode(activity.authCode,activity.phoneInput.getText().toString().trim());
		}
	}
}
