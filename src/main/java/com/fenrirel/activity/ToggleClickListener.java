package com.fenrirel.activity;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
	final OrderMenuActivity activity;

	ToggleClickListener(OrderMenuActivity pAnonymousOrderMenuActivity) {
		activity = pAnonymousOrderMenuActivity;
	}

	/**
	 * The same view toggles. With the panel open it hides it, as
	 * ActionClickListener.
	 */
	public void onClick(View pAnonymousView) {
		if (activity.panelOpen) {
			activity.hideSelectedPanel();
		} else {
			activity.showSelectedPanel();
		}
	}
}
