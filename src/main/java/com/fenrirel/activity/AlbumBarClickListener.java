/*
 * Click handler that closes the album bucket list on the owning AlbumActivity, whichever view was
 * tapped.
 */
package com.fenrirel.activity;

import android.view.View;

class AlbumBarClickListener implements View.OnClickListener {
	final AlbumActivity activity;

	AlbumBarClickListener(AlbumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dismissBucketList();
	}

}
