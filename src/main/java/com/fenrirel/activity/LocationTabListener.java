package com.fenrirel.activity;

import com.fenrirel.customview.Action;

class LocationTabListener implements Action {
	final SelectFoodMemoryLocation activity;

	LocationTabListener(SelectFoodMemoryLocation activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Back to page 0, then calls registerPushReceiver and resets the empty view to state 0.
		activity.page = 0;
		activity.registerPushReceiver();
		activity.emptyView.switchStat(0);
	}
}
