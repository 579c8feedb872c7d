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
			// Searches the brand's restaurants again for the app's current city and resets the empty
			// view to state 0.
			activity.bizPresenter.searchBiz(((MainApplication) activity.getApplication()).getCurrentCity(),
					activity.bizBrandId, "", "", "", 0, "", "0", "0", 0, 20, null, null, true, false,
					-1.0F, -1.0F, true);
			activity.emptyView.switchStat(0);
		}
	}
