/*
 * Click handler that ends the third-party binding registration activity.
 */
package com.fenrirel.activity;

import android.view.View;

	class RegisterBindFinishListener implements View.OnClickListener {

		final RegisterBindThirdPartyActivity activity;

		RegisterBindFinishListener(RegisterBindThirdPartyActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.finish();
		}
	}
