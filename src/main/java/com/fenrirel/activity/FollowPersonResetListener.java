/*
 * Restarts the list from the first page, requesting fans or follows according to isFans, and sets
 * the empty view to state 0.
 */
package com.fenrirel.activity;

import com.fenrirel.customview.Action;

class FollowPersonResetListener implements Action {

    final FollowPersonActivity activity;

    FollowPersonResetListener(FollowPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The page is reset before the request, so the reload starts from page 0 rather than from
        // where loading more stopped.
        activity.page = 0;
        if (activity.isFans) {
            activity.presenter.loadFansList(activity.uid, activity.page, activity.pageSize);
        } else {
            activity.presenter.loadFollowList(activity.uid, activity.page, activity.pageSize);
        }
        activity.emptyView.switchStat(0);
    }

}
