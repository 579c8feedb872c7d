package com.fenrirel.activity;

import com.fenrirel.customview.Action;

class LocationTabListener implements Action {
	final SelectFoodMemoryLocation activity;

	LocationTabListener(SelectFoodMemoryLocation activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Back to page 0, then calls refreshList and resets the empty view to state 0.
		activity.page = 0;
		activity.refreshList();
		activity.emptyView.switchStat(0);
	}
}
