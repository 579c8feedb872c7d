/*
 * Checks the phone number typed on the binding screen and, if it is non-empty and passes
 * isValidPhone, asks the presenter whether it is already registered.
 */
package com.fenrirel.activity;

import android.view.View;
import android.widget.Toast;

	class RegisterBindPhoneSubmitListener implements View.OnClickListener {

		final RegisterBindThirdPartyActivity activity;

		RegisterBindPhoneSubmitListener(RegisterBindThirdPartyActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// Trimmed and stored on the activity before the check, so later steps see the same
			// value.
			activity.phoneNumber = activity.phoneInput.getText().toString().trim();
			if ((!activity.phoneNumber.equals("")) && (RegisterBindThirdPartyActivity.isValidPhone(activity.phoneNumber)))
				activity.registerPresenter.checkPhoneExists(activity.phoneNumber);
			else
				Toast.makeText(activity.getApplicationContext(), "请输入正确的手机号", 1).show();
		}
	}
