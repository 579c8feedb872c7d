/*
 * Closes the order-success screen on tap by finishing the OrderMenuConfirmSucessActivity it holds;
 * nothing is saved or started.
 */
package com.fenrirel.activity;

import android.view.View;

class CloseSuccessClickListener implements View.OnClickListener {
	final OrderMenuConfirmSucessActivity activity;

	CloseSuccessClickListener(OrderMenuConfirmSucessActivity pAnonymousOrderMenuConfirmSucessActivity) {
		activity = pAnonymousOrderMenuConfirmSucessActivity;
	}

	public void onClick(View pAnonymousView) {
		this.activity.finish();
	}
}
