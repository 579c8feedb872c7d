/*
 * Opens the screen for binding the third-party login to an existing account, passing on the five
 * OAuth values this activity was started with.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.view.View;

	class LoginBindSwitchListener implements android.view.View.OnClickListener {

		final RegisterBindThirdPartyActivity activity;

		LoginBindSwitchListener(RegisterBindThirdPartyActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View view) {
			Intent intent = new Intent(activity, LoginBindThirdPratyActivity.class);
			// String.valueOf turns a missing extra into the text "null", so each key is always put
			// with a non-null string.
			intent.putExtra("olsid", (new StringBuilder(String.valueOf(activity.getIntent().getStringExtra("olsid")))).toString());
			intent.putExtra("oauthuid", (new StringBuilder(String.valueOf(activity.getIntent().getStringExtra("oauthuid")))).toString());
			intent.putExtra("oauthtoken", (new StringBuilder(String.valueOf(activity.getIntent().getStringExtra("oauthtoken")))).toString());
			intent.putExtra("oauthunick", (new StringBuilder(String.valueOf(activity.getIntent().getStringExtra("oauthunick")))).toString());
			intent.putExtra("expiredate", (new StringBuilder(String.valueOf(activity.getIntent().getStringExtra("expiredate")))).toString());
			activity.startActivity(intent);
		}
	}
