/*
 * Closes the ordering screen when the back control is tapped, by finishing the OrderMenuActivity
 * passed in.
 */
package com.fenrirel.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final OrderMenuActivity activity;

	BackClickListener(OrderMenuActivity pAnonymousOrderMenuActivity) {
		activity = pAnonymousOrderMenuActivity;
	}

	public void onClick(View pAnonymousView) {
		activity.finish();
	}
}
