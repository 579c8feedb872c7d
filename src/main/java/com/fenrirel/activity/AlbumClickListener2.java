/*
 * Opens PhotoAlbumActivity for the restaurant shown in RestuantDetailActivity, passing type 0, the
 * biz id and its album types.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class AlbumClickListener2 implements View.OnClickListener {
	final RestuantDetailActivity activity;

	AlbumClickListener2(RestuantDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Does nothing until the detail has loaded and has at least one album type.
		if (activity.bizDetail == null) {
			return;
		}
		if (activity.bizDetail.getAlbumtypes().isEmpty()) {
			return;
		}
		Intent intent = new Intent(activity, PhotoAlbumActivity.class);
		intent.putExtra("type", 0);
		intent.putExtra("bid", activity.biz.getBid());
		intent.putExtra("albumtypes", (Serializable) activity.bizDetail.getAlbumtypes());
		activity.startActivity(intent);
	}
}
