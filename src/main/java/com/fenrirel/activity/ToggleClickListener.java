package com.fenrirel.activity;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
	final OrderMenuActivity activity;

	ToggleClickListener(OrderMenuActivity pAnonymousOrderMenuActivity) {
		activity = pAnonymousOrderMenuActivity;
	}

	/**
	 * The same view toggles. With the panel open it takes the same startLocation() path as
	 * ActionClickListener.
	 */
	public void onClick(View pAnonymousView) {
		if (activity.panelOpen) {
			activity.startLocation();
		} else {
			activity.showSelectedPanel();
		}
	}
}
