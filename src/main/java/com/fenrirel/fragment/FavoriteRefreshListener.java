/*
 * Sends the favorites list's pull-to-refresh and load-more gestures to the data loader, using the
 * stored "uid" (empty if absent). Refresh restarts at page 0 with the refresh flag true. Load more
 * asks for the current pageIndex, which the fragment's onSuccess advances after each non-empty
 * page.
 */
package com.fenrirel.fragment;

import com.fenrirel.customview.OnRefreshLoadMoreListener;
import com.fenrirel.util.PrefUtils;

class FavoriteRefreshListener implements OnRefreshLoadMoreListener {

    final MyFoodMemoryFavoriteFragment fragment;

    FavoriteRefreshListener(MyFoodMemoryFavoriteFragment myfoodmemoryfavoritefragment)
    {
        fragment = myfoodmemoryfavoritefragment;
    }

	@Override
	public void onRefresh() {
			fragment.pageIndex = 0;
			fragment.dataLoader.getFavoritesList(fragment.pageIndex, fragment.pageSize,PrefUtils.getString("uid", ""), true);
	}

	@Override
	public void onLoadMore() {
			fragment.dataLoader.getFavoritesList(fragment.pageIndex, fragment.pageSize,PrefUtils.getString("uid", ""), false);
	}
}
