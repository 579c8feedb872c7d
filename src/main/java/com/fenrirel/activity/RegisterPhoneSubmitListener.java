/*
 * On the registration screen, trims the phone number, stores it on the activity and asks
 * registerRequester whether it exists; an empty or invalid number only shows a long toast.
 */
package com.fenrirel.activity;

import android.view.View;
import android.widget.Toast;

	class RegisterPhoneSubmitListener implements View.OnClickListener {

		final RegisterActivity activity;

		RegisterPhoneSubmitListener(RegisterActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.phone = activity.phoneEdit.getText().toString().trim();
			if ((!activity.phone.equals("")) && (RegisterActivity.isValidPhone(activity.phone)))
				activity.registerRequester.checkPhoneExists(activity.phone);
			else
				Toast.makeText(activity.getApplicationContext(), "请输入正确的手机号", 1).show();
		}
	}
