package com.fenrirel.activity;

import com.fenrirel.customview.OnRefreshLoadMoreListener;

class ThemeRefreshListener implements OnRefreshLoadMoreListener {
	final SelectFoodMemoryThemeActivity activity;

	ThemeRefreshListener(SelectFoodMemoryThemeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		// Loading more calls startLocation; a refresh does nothing.
		activity.startLocation();
	}

	@Override
	public void onRefresh() {
	}
}
