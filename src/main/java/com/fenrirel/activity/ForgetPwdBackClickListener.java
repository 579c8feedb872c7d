/*
 * Back button handler for the password reset screen; a click finishes ForgetPwdActivity.
 */
package com.fenrirel.activity;

import android.view.View;

class ForgetPwdBackClickListener implements View.OnClickListener{
	final ForgetPwdActivity activity;
	
	ForgetPwdBackClickListener(final ForgetPwdActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
