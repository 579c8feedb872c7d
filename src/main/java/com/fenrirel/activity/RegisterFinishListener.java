/*
 * Click handler that ends the registration activity.
 */
package com.fenrirel.activity;

import android.view.View;

	class RegisterFinishListener implements android.view.View.OnClickListener {

		final RegisterActivity activity;

		RegisterFinishListener(RegisterActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.finish();
		}
	}
