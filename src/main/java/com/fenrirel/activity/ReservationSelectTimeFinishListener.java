/*
 * Click handler that ends the reservation time selection activity.
 */
package com.fenrirel.activity;

import android.view.View;

	class ReservationSelectTimeFinishListener implements View.OnClickListener {

		final ReservationSelectTimeActivity activity;

		ReservationSelectTimeFinishListener(ReservationSelectTimeActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View view) {
			activity.finish();
		}
	}
