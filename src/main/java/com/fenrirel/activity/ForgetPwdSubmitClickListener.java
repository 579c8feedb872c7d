/*
 * Validates the password reset form and submits it. The phone, code, new password and confirmation
 * are trimmed into activity fields and checked in that order, with one toast for the first
 * failure. resetPassword runs only when all four are present and both passwords match.
 */
package com.fenrirel.activity;

import android.view.View;
import android.widget.Toast;

class ForgetPwdSubmitClickListener implements View.OnClickListener{
	final ForgetPwdActivity activity;
	
	ForgetPwdSubmitClickListener(final ForgetPwdActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.pendingPhone = activity.phoneEdit.getText().toString().trim();
		activity.resetToken = activity.authCodeEdit.getText().toString().trim();
		// mobile holds the trimmed new-password text and authCode the trimmed confirmation text.
		activity.mobile = activity.newPwdEdit.getText().toString().trim();
		activity.authCode = activity.confirmPwdEdit.getText().toString().trim();
		if (activity.pendingPhone.equals("")) {
			Toast.makeText(activity.getApplicationContext(), "请输入您的手机号", Toast.LENGTH_LONG).show();
		} else if (activity.resetToken.equals("")) {
			Toast.makeText(activity.getApplicationContext(), "请输入您的验证码", Toast.LENGTH_LONG).show();
		} else if (activity.mobile.equals("")) {
			Toast.makeText(activity.getApplicationContext(), "请输入您的密码", Toast.LENGTH_LONG).show();
		} else if (activity.authCode.equals("")) {
			Toast.makeText(activity.getApplicationContext(), "请再次输入您的密码", Toast.LENGTH_LONG).show();
		} else if (!activity.mobile.equals(activity.authCode)) {
			Toast.makeText(activity.getApplicationContext(), "您输入的两次密码不一致", Toast.LENGTH_LONG).show();
		} else {
			activity.requestManager.resetPassword(activity.pendingPhone, activity.resetToken, activity.mobile);
		}
	}
	
}
