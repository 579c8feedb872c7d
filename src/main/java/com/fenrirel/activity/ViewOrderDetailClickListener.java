/*
 * Opens the detail screen of the order just placed. It passes the id held by the success screen
 * and the business object from the order. The success screen is not finished, so it stays beneath
 * the detail screen.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ViewOrderDetailClickListener implements View.OnClickListener {
	final OrderMenuConfirmSucessActivity activity;

	ViewOrderDetailClickListener(OrderMenuConfirmSucessActivity pAnonymousOrderMenuConfirmSucessActivity) {
		activity = pAnonymousOrderMenuConfirmSucessActivity;
	}

	public void onClick(View pAnonymousView) {
		Intent intent = new Intent(this.activity, OrderDetailActivity.class);
		Bundle extras = new Bundle();
		extras.putString("oid", this.activity.oid);
		extras.putSerializable("biz", this.activity.order.getBiz());
		intent.putExtras(extras);
		this.activity.startActivity(intent);
	}
}
