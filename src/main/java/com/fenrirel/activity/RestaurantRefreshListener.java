/*
 * Connects the list's load-more event to loadMoreBiz; onRefresh is empty, so a pull to refresh
 * reloads nothing here.
 */
package com.fenrirel.activity;

import com.fenrirel.customview.OnRefreshLoadMoreListener;

class RestaurantRefreshListener implements OnRefreshLoadMoreListener{

	final RestaurantAcitivity activity;
	
	RestaurantRefreshListener(RestaurantAcitivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
		activity.loadMoreBiz();
	}

}
