package com.fenrirel.activity;

import com.fenrirel.customview.OnRefreshLoadMoreListener;

class ThemeRefreshListener implements OnRefreshLoadMoreListener {
	final SelectFoodMemoryThemeActivity activity;

	ThemeRefreshListener(SelectFoodMemoryThemeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void reloadData() {
		// Refresh calls startLocation; cancelling a refresh does nothing.
		activity.startLocation();
	}

	@Override
	public void onCancel() {
	}
}
