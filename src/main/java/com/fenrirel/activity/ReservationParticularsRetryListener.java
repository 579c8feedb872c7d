package com.fenrirel.activity;

import com.fenrirel.app.MainApplication;
import com.fenrirel.customview.Action;

	class ReservationParticularsRetryListener implements Action {

		final ReservationParticularsActivity activity;

		ReservationParticularsRetryListener(ReservationParticularsActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			// Reloads for the app's current city and resets the empty view to state 0.
			activity.bizPresenter.loadByCity(((MainApplication) activity.getApplication()).getCurrentCity());
			activity.emptyView.switchStat(0);
		}
	}
