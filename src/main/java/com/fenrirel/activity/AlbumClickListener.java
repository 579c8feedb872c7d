/*
 * Opens the photo album screen for the current restaurant when an album photo is tapped, passing
 * the business id and the detail's album types as extras.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.view.View;

import com.fenrirel.adapter.PhotoClickCallback;

import java.io.Serializable;

class AlbumClickListener implements PhotoClickCallback{

	final RestuantDetailActivity activity;
	
	AlbumClickListener(RestuantDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(View v, int p) {
		// The tap does nothing until the detail has loaded and lists at least one album type.
		if(activity.bizDetail!=null){
			if (!activity.bizDetail.getAlbumtypes().isEmpty()) {
				Intent intent = new Intent(activity, PhotoAlbumActivity.class);
				intent.putExtra("type", 0);
				intent.putExtra("bid", activity.biz.getBid());
				// The cast needs the album type list to be Serializable at runtime; otherwise it
				// throws ClassCastException.
				intent.putExtra("albumtypes",(Serializable) activity.bizDetail.getAlbumtypes());
				activity.startActivity(intent);
			}
		}
	}

}
