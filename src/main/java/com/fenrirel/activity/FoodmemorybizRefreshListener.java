/*
 * On refresh, requests the business list for the activity's fmid through loader, then calls
 * switchStat(0) on the empty view.
 */
package com.fenrirel.activity;

import com.fenrirel.customview.Action;

class FoodmemorybizRefreshListener implements Action{
	final FoodmemorybizActivity activity;

	FoodmemorybizRefreshListener(final FoodmemorybizActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.loader.getFoodMemoryBizList(activity.fmid);
		activity.emptyView.switchStat(0);
	}
	
}
