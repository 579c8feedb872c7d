package com.fenrirel.activity;

import com.fenrirel.customview.Action;

class PromotionRetryListener implements Action {
    final PromotionBizActivity activity;

    PromotionRetryListener(PromotionBizActivity activity1) {
        activity = activity1;
    }

    @Override
    public void run() {
        // Retry runs refreshList first, then puts the empty view into state 0.
        activity.refreshList();
        activity.emptyView.switchStat(0);
    }
}
