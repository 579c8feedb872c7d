/*
 * Reloads the restaurants the user has eaten at from page 0. restaurantPage is reset before the
 * request, and the empty view is set to state 0.
 */
package com.fenrirel.activity;

class RefreshRestaurantListener implements com.fenrirel.customview.Action {
	final PersonCenterActivity activity;

	RefreshRestaurantListener(PersonCenterActivity pAnonymousPersonCenterActivity) {
		activity = pAnonymousPersonCenterActivity;
	}

	@Override
	public void run() {
		activity.restaurantPage = 0;
		activity.presenter.getEatenBizList(activity.uid, activity.restaurantPage, activity.pageSize);
		activity.restaurantEmptyView.switchStat(0);
	}
}
