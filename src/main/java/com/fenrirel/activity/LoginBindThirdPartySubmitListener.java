/*
 * Binds a third-party login to an existing account. Once the account and password are both
 * non-empty, it calls loginOauth with them, the five oauth extras from the launching intent, and
 * the tag getLoginbindoauth.
 */
package com.fenrirel.activity;

import android.view.View;
import android.widget.Toast;

class LoginBindThirdPartySubmitListener implements View.OnClickListener {
	final LoginBindThirdPratyActivity activity;
	
	LoginBindThirdPartySubmitListener(final LoginBindThirdPratyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// userToken holds the trimmed account text and pendingAccount the trimmed password text.
		activity.userToken = activity.loginAccountView.getText().toString().trim();
		activity.pendingAccount = activity.pwdLoginView.getText().toString().trim();
		if (activity.userToken.equals("")) {
			Toast.makeText(activity.getApplicationContext(), "请输入帐号", Toast.LENGTH_LONG).show();
		} else if (activity.pendingAccount.equals("")) {
			Toast.makeText(activity.getApplicationContext(), "请输入密码", Toast.LENGTH_LONG).show();
		} else {
			// Concatenating with an empty string turns a missing extra into the text null rather
			// than a null reference.
			activity.userApi.loginOauth(activity.userToken, activity.pendingAccount, ""+activity.getIntent().getStringExtra("olsid"), 
					""+activity.getIntent().getStringExtra("oauthuid"), ""+activity.getIntent().getStringExtra("oauthtoken"), 
					""+activity.getIntent().getStringExtra("oauthunick"), ""+activity.getIntent().getStringExtra("expiredate"), 
					"getLoginbindoauth");
		}
	}
}
