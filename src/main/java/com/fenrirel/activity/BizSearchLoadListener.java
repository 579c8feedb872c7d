package com.fenrirel.activity;

import com.fenrirel.customview.OnRefreshLoadMoreListener;

/**
 * Load-more callback: loading more fetches the next page. Refresh is off for this list.
 */
class BizSearchLoadListener implements OnRefreshLoadMoreListener {
    
    final BizSearchActivity activity;
    
    BizSearchLoadListener(final BizSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        activity.loadNextPage();
    }
    
}
