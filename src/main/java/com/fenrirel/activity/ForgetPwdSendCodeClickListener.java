package com.fenrirel.activity;

import android.view.View;
import android.widget.Toast;

class ForgetPwdSendCodeClickListener implements View.OnClickListener{
	final ForgetPwdActivity activity;
	
	ForgetPwdSendCodeClickListener(final ForgetPwdActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.pendingPhone = activity.phoneEdit.getText().toString().trim();
		if(activity.pendingPhone.equals("")){
			Toast.makeText(activity.getApplicationContext(), "请输入手机号", Toast.LENGTH_LONG).show();
		} else if (!ForgetPwdActivity.isValidPhone(activity.pendingPhone)){
			Toast.makeText(activity.getApplicationContext(), "请输入正确的手机号", Toast.LENGTH_LONG).show();
		} else {
			// Reached only by a non-empty trimmed number that passes isValidPhone. The countdown
			// starts right after sending, without waiting for a reply.
			activity.requestManager.getAuthCode(activity.pendingPhone, "2", "0");
			activity.countDownTimer.start();
		}
	}
	
}
