/*
 * Click handler that ends the reservation particulars activity.
 */
package com.fenrirel.activity;

import android.view.View;

	class ReservationParticularsFinishListener implements View.OnClickListener {

		final ReservationParticularsActivity activity;

		ReservationParticularsFinishListener(ReservationParticularsActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.finish();
		}
	}
