package com.fenrirel.activity;

import com.fenrirel.customview.OnRefreshLoadMoreListener;

/**
 * Refresh calls registerPushReceiver and loading more calls startLocation. Neither touches list
 * state here.
 */
class PromotionCallback implements OnRefreshLoadMoreListener {
    final PromotionBizActivity activity;

    PromotionCallback(PromotionBizActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onRefresh() {
        activity.registerPushReceiver();
    }

    @Override
    public void onLoadMore() {
        activity.startLocation();
    }
}
