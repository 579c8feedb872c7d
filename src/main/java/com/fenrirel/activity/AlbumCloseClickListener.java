/*
 * Click handler that finishes the owning AlbumActivity, leaving without setting any result of its
 * own.
 */
package com.fenrirel.activity;

import android.view.View;

class AlbumCloseClickListener implements View.OnClickListener {
	final AlbumActivity activity;

	AlbumCloseClickListener(AlbumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
