/*
 * Back-button handler that finishes SegmentFollowPersonActivity; it sets no result before closing
 * the screen.
 */
package com.fenrirel.activity;

import android.view.View;

class FollowPersonBackListener implements View.OnClickListener {
	final SegmentFollowPersonActivity activity;

	FollowPersonBackListener(SegmentFollowPersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
