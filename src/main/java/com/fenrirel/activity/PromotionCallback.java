package com.fenrirel.activity;

import com.fenrirel.customview.OnRefreshLoadMoreListener;

/**
 * The first action calls registerPushReceiver and the second calls startLocation. Neither touches
 * list state here.
 */
class PromotionCallback implements OnRefreshLoadMoreListener {
    final PromotionBizActivity activity;

    PromotionCallback(PromotionBizActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onFirstAction() {
        activity.registerPushReceiver();
    }

    @Override
    public void onSecondAction() {
        activity.startLocation();
    }
}
