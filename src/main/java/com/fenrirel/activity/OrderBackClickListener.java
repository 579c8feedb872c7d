/*
 * Leaves the order confirmation screen on tap by finishing the OrderMenuConfirmActivity it holds,
 * without submitting anything.
 */
package com.fenrirel.activity;

import android.view.View;

class OrderBackClickListener implements View.OnClickListener {
	final OrderMenuConfirmActivity activity;

	OrderBackClickListener(OrderMenuConfirmActivity pAnonymousOrderMenuActivity) {
		activity = pAnonymousOrderMenuActivity;
	}

	public void onClick(View pAnonymousView) {
		activity.finish();
	}
}
