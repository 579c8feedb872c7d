/*
 * Click handler that ends the quick-find restaurant activity.
 */
package com.fenrirel.activity;

import android.view.View;

	class QuickFindFinishListener implements View.OnClickListener {

		final QuickFindRestaurantActivity activity;

		QuickFindFinishListener(QuickFindRestaurantActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.finish();
		}
	}
