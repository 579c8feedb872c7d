/*
 * Password login. The trimmed account and password go into userToken and pendingAccount, and an
 * empty value stops with a toast naming that field. Otherwise loginWithPassword is called and the
 * soft keyboard is hidden.
 */
package com.fenrirel.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

class LoginSubmitClickListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginSubmitClickListener(final LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.userToken = activity.loginAccountView.getText().toString().trim();
		activity.pendingAccount = activity.pwdLoginView.getText().toString().trim();
		if (activity.userToken.equals("")) {
			Toast.makeText(activity.getApplicationContext(), "请输入帐号", Toast.LENGTH_LONG).show();
		} else if (activity.pendingAccount.equals("")) {
			Toast.makeText(activity.getApplicationContext(), "请输入密码", Toast.LENGTH_LONG).show();
		} else {
			activity.userApi.loginWithPassword(activity.userToken, activity.pendingAccount, "0", "login");
			// The keyboard is hidden only on the submit path, so after a failed check it stays up
			// for correction.
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);  
			imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	
}
