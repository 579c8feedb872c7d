/*
 * Sends the confirmation screen's current order to its presenter when the pay control is tapped;
 * the order itself is not changed here.
 */
package com.fenrirel.activity;

import android.view.View;

class PayClickListener implements View.OnClickListener {
	final OrderMenuConfirmActivity activity;

	PayClickListener(OrderMenuConfirmActivity pAnonymousOrderMenuActivity) {
		activity = pAnonymousOrderMenuActivity;
	}

	public void onClick(View pAnonymousView) {
		activity.presenter.submitOrder(activity.order);
	}
}
