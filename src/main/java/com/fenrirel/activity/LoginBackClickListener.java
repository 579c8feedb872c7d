/*
 * Back button handler for the login screen; a click finishes LoginActivity.
 */
package com.fenrirel.activity;

import android.view.View;

class LoginBackClickListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginBackClickListener(final LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
