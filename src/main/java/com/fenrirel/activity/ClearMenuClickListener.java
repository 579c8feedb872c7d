/*
 * Submits the order with no dishes. The menu list is replaced by an empty one and the book-menu
 * flag set to 0, then the presenter sends the order directly without a confirmation screen.
 */
package com.fenrirel.activity;

import android.view.View;

import com.fenrirel.models.Menuinfo;

import java.util.ArrayList;

class ClearMenuClickListener implements View.OnClickListener {
	final OrderMenuActivity activity;

	ClearMenuClickListener(OrderMenuActivity pAnonymousOrderMenuActivity) {
		activity = pAnonymousOrderMenuActivity;
	}

	public void onClick(View pAnonymousView) {
		ArrayList<Menuinfo> menuinfoList = new ArrayList();
		activity.order.setMenuinfo(menuinfoList);
		activity.order.setIsbookmenu(0);
		activity.presenter.submitOrder(activity.order);
	}
}
