/*
 * Submits the form that registers a new phone account bound to a third-party login: it reads five
 * inputs into the activity, stops at the first failed check with a long toast, and otherwise sends
 * everything to smsPresenter.registerMobile.
 */
package com.fenrirel.activity;

import android.view.View;
import android.widget.Toast;

	class RegisterBindSubmitListener implements View.OnClickListener {

		final RegisterBindThirdPartyActivity activity;

		RegisterBindSubmitListener(RegisterBindThirdPartyActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// Inputs are trimmed, so a field of only spaces counts as empty.
			activity.phoneNumber = activity.phoneInput.getText().toString().trim();
			// openId holds the authCodeInput text, while thirdPartyAvatar and thirdPartyToken hold
			// the two password fields that the last check compares.
			activity.openId = activity.authCodeInput.getText().toString().trim();
			activity.thirdPartyNickname = activity.nicknameInput.getText().toString().trim();
			activity.thirdPartyAvatar = activity.passwordInput.getText().toString().trim();
			activity.thirdPartyToken = activity.confirmPasswordInput.getText().toString().trim();
			// Checks run in order: phone, code, nickname, then both password fields, which must
			// also be equal. The final call adds the five intent extras, with missing ones passed
			// as "null", and the fixed tag "getRegisterbindoauth".
			if (activity.phoneNumber.equals(""))
				Toast.makeText(activity.getApplicationContext(), "请输入您的手机号", 1).show();
			else if (activity.openId.equals(""))
				Toast.makeText(activity.getApplicationContext(), "请输入您的验证码", 1).show();
			else if (activity.thirdPartyNickname.equals(""))
				Toast.makeText(activity.getApplicationContext(), "请输入您的昵称", 1).show();
			else if (activity.thirdPartyAvatar.equals(""))
				Toast.makeText(activity.getApplicationContext(), "请输入您的密码", 1).show();
			else if (activity.thirdPartyToken.equals(""))
				Toast.makeText(activity.getApplicationContext(), "请输入您的密码", 1).show();
			else if (!activity.thirdPartyAvatar.equals(activity.thirdPartyToken))
				Toast.makeText(activity.getApplicationContext(), "您两次输入的密码不一致", 1).show();
			else
				activity.smsPresenter.registerMobile(activity.phoneNumber, activity.thirdPartyNickname, activity.openId, activity.thirdPartyAvatar, (new StringBuilder(String.valueOf(activity.getIntent().getStringExtra("olsid")))).toString(), (new StringBuilder(String.valueOf(activity.getIntent().getStringExtra("oauthuid")))).toString(), (new StringBuilder(String.valueOf(activity.getIntent().getStringExtra("oauthtoken")))).toString(), (new StringBuilder(String.valueOf(activity.getIntent().getStringExtra("oauthunick")))).toString(), (new StringBuilder(String.valueOf(activity.getIntent().getStringExtra("expiredate")))).toString(), "getRegisterbindoauth");
		}
	}
