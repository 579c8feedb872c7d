/*
 * Click handler that shows or dismisses the bucket list depending on isAlbumListShown, then
 * refreshes the bucket adapter in both cases.
 */
package com.fenrirel.activity;

import android.view.View;

class AlbumToggleClickListener implements View.OnClickListener {
	final AlbumActivity activity;

	AlbumToggleClickListener(AlbumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.isAlbumListShown) {
			activity.dismissBucketList();
		} else {
			activity.showBucketList();
		}
		activity.bucketAdapter.notifyDataSetChanged();
	}
}
