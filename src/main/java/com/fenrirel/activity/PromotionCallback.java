package com.fenrirel.activity;

import com.fenrirel.customview.OnRefreshLoadMoreListener;

/**
 * Refresh calls refreshList and loading more calls loadNextPage. Neither touches list
 * state here.
 */
class PromotionCallback implements OnRefreshLoadMoreListener {
    final PromotionBizActivity activity;

    PromotionCallback(PromotionBizActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onRefresh() {
        activity.refreshList();
    }

    @Override
    public void onLoadMore() {
        activity.loadNextPage();
    }
}
