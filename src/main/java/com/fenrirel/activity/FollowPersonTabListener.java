/*
 * Restarts the follower list from page 0: resets pageIndex, reloads followers for fmsId, and
 * switches the empty view to state 0.
 */
package com.fenrirel.activity;

import com.fenrirel.customview.Action;

class FollowPersonTabListener implements Action {
	final SegmentFollowPersonActivity activity;

	FollowPersonTabListener(SegmentFollowPersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.pageIndex = 0;
		activity.followPresenter.getSegmentFlowers(activity.fmsId, activity.pageSize,
				activity.pageIndex);

		activity.emptyView.switchStat(0);
	}
}
