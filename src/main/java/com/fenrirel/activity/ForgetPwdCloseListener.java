/*
 * Click handler that finishes the owning WebForgetPwdActivity.
 */
package com.fenrirel.activity;

import android.view.View;

class ForgetPwdCloseListener implements View.OnClickListener {
	final WebForgetPwdActivity activity;

	ForgetPwdCloseListener(WebForgetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
