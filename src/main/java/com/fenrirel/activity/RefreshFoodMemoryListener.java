/*
 * Reloads the user's published food memories from page 0. foodMemoryPage is reset first, so both
 * the request and later paging start over; the empty view is then put in state 0.
 */
package com.fenrirel.activity;

class RefreshFoodMemoryListener implements com.fenrirel.customview.Action {
	final PersonCenterActivity activity;

	RefreshFoodMemoryListener(PersonCenterActivity pAnonymousPersonCenterActivity) {
		activity = pAnonymousPersonCenterActivity;
	}

	@Override
	public void run() {
		activity.foodMemoryPage = 0;
		activity.foodMemoryPresenter.getUserPublishList(activity.uid,
				activity.foodMemoryPage, activity.pageSize);
		activity.foodMemoryEmptyView.switchStat(0);
	}
}
