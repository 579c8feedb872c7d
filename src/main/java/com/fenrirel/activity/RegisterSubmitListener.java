/*
 * Validates and submits the registration form: five trimmed inputs go into activity fields, the
 * first empty field or a password mismatch shows a long toast, and otherwise smsRequester.register
 * runs and the soft keyboard is hidden.
 */
package com.fenrirel.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

	class RegisterSubmitListener implements View.OnClickListener {

		final RegisterActivity activity;

		RegisterSubmitListener(RegisterActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.phone = activity.phoneEdit.getText().toString().trim();
			activity.authCode = activity.authCodeEdit.getText().toString().trim();
			activity.password = activity.nicknameEdit.getText().toString().trim();
			activity.nickname = activity.passwordEdit.getText().toString().trim();
			activity.confirmPassword = activity.confirmPasswordEdit.getText().toString().trim();
			// Only the first failing check shows a toast; the mismatch test compares nickname and
			// confirmPassword, the texts of passwordEdit and confirmPasswordEdit.
			if (activity.phone.equals(""))
				Toast.makeText(activity.getApplicationContext(), "请输入您的手机号", 1).show();
			else if (activity.authCode.equals(""))
				Toast.makeText(activity.getApplicationContext(), "请输入您的验证码", 1).show();
			else if (activity.password.equals(""))
				Toast.makeText(activity.getApplicationContext(), "请输入您的昵称", 1).show();
			else if (activity.nickname.equals(""))
				Toast.makeText(activity.getApplicationContext(), "请输入您的密码", 1).show();
			else if (activity.confirmPassword.equals(""))
				Toast.makeText(activity.getApplicationContext(), "请输入您的密码", 1).show();
			else if (!activity.nickname.equals(activity.confirmPassword))
				Toast.makeText(activity.getApplicationContext(), "您两次输入的密码不一致", 1).show();
			else {
				// After the request is sent, the keyboard is hidden from the focused view's window
				// with flag 2, HIDE_NOT_ALWAYS.
				activity.smsRequester.register(activity.phone, activity.authCode, activity.password, activity.nickname);
				((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.getCurrentFocus()
						.getWindowToken(), 2);
			}
		}
	}
