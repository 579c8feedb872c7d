package com.fenrirel.activity;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
	final OrderMenuActivity activity;

	ActionClickListener(OrderMenuActivity pAnonymousOrderMenuActivity) {
		activity = pAnonymousOrderMenuActivity;
	}

	/**
	 * Hides the selected-dishes panel, as the toggle uses when the panel is open.
	 */
	public void onClick(View pAnonymousView) {
		activity.hideSelectedPanel();
	}
}
