/*
 * Click handler that ends the quick-book search activity.
 */
package com.fenrirel.activity;

import android.view.View;

	class QuickBookFinishListener implements View.OnClickListener {

		final QuickBookSearchActivity activity;

		QuickBookFinishListener(QuickBookSearchActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.finish();
		}
	}
