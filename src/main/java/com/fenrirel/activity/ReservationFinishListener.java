/*
 * Click handler that ends the reservation activity.
 */
package com.fenrirel.activity;

import android.view.View;

	class ReservationFinishListener implements View.OnClickListener {

		final ReservationActivity activity;

		ReservationFinishListener(ReservationActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.finish();
		}
	}
