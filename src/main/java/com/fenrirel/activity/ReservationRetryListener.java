package com.fenrirel.activity;

import com.fenrirel.app.MainApplication;
import com.fenrirel.customview.Action;

	class ReservationRetryListener implements Action {

		final ReservationActivity activity;

		ReservationRetryListener(ReservationActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			// Reloads for the app's current city, then puts the empty view back to state 0.
			activity.bizPresenter.getBrandList(((MainApplication) activity.getApplication()).getCurrentCity());
			activity.emptyView.switchStat(0);
		}
	}
