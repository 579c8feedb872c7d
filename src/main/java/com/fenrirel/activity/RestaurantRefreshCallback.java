/*
 * Adapts refreshBizList to the Action interface, so a custom view can reload the list by calling
 * run().
 */
package com.fenrirel.activity;

import com.fenrirel.customview.Action;

class RestaurantRefreshCallback implements Action{

	final RestaurantAcitivity activity;

	RestaurantRefreshCallback(RestaurantAcitivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.refreshBizList();
	}

}
