/*
 * Connects the theme list's refresh and load-more callbacks to SelectFoodMemoryThemeActivity;
 * paging state stays in the activity, since this listener keeps none.
 */
package com.fenrirel.activity;

import com.fenrirel.customview.OnRefreshLoadMoreListener;

class ThemeRefreshListener implements OnRefreshLoadMoreListener {
	final SelectFoodMemoryThemeActivity activity;

	ThemeRefreshListener(SelectFoodMemoryThemeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		// Loading more calls loadPage; a refresh does nothing.
		activity.loadPage();
	}

	@Override
	public void onRefresh() {
	}
}
