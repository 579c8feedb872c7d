/*
 * Forwards the list's load-more events to the fragment's loadMore. Refresh events do nothing,
 * which matches bindListeners turning refresh off.
 */
package com.fenrirel.fragment;

import com.fenrirel.customview.OnRefreshLoadMoreListener;

class RecommendRefreshListener implements OnRefreshLoadMoreListener
{
    final RecommendRestaurantFragment fragment;

    RecommendRefreshListener(RecommendRestaurantFragment recommendRestaurantFragment)
    {
        this.fragment = recommendRestaurantFragment;
    }

    @Override
    public void onRefresh()
    {
    }

    @Override
    public void onLoadMore()
    {
    	this.fragment.loadMore();
    }

}
