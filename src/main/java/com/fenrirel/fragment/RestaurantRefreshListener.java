/*
 * Sends the nearby list's load-more gesture to loadMoreRestaurants. onRefresh does nothing, as the
 * fragment disables pull-to-refresh on that list.
 */
package com.fenrirel.fragment;

import com.fenrirel.customview.OnRefreshLoadMoreListener;

class RestaurantRefreshListener implements OnRefreshLoadMoreListener {
    final NearbyRestaurantFragment fragment;

    RestaurantRefreshListener(NearbyRestaurantFragment nearbyrestaurantfragment)
    {
        fragment = nearbyrestaurantfragment;
    }

	@Override
	public void onRefresh() {
		
	}

	@Override
	public void onLoadMore() {
		 fragment.loadMoreRestaurants();
	}
}
