/*
 * Connects the location list's refresh and load-more callbacks to SelectFoodMemoryLocation; paging
 * state stays in the activity, since this listener keeps none.
 */
package com.fenrirel.activity;

import com.fenrirel.customview.OnRefreshLoadMoreListener;

class LocationRefreshListener implements OnRefreshLoadMoreListener {
	final SelectFoodMemoryLocation activity;

	LocationRefreshListener(SelectFoodMemoryLocation activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		// Loading more calls loadNextPage; a refresh does nothing.
		activity.loadNextPage();
	}

	@Override
	public void onRefresh() {
	}
}
