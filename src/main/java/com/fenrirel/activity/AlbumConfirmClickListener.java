/*
 * On click, gathers every selected image across all buckets of the owning AlbumActivity, returns
 * them to the caller as the activity result, and closes the activity.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.view.View;

import com.fenrirel.models.ImageBucket;
import com.fenrirel.models.ImageItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class AlbumConfirmClickListener implements View.OnClickListener {
	final AlbumActivity activity;

	AlbumConfirmClickListener(AlbumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		List<ImageItem> bitmaps = new ArrayList<>();
		// Buckets are walked in list order, so the result keeps bucket order and then image order;
		// with nothing selected an empty list is still returned.
		for (ImageBucket bucket : activity.imageBuckets) {
			for (ImageItem image : bucket.imageList) {
				if (image.isSelected) {
					bitmaps.add(image);
				}
			}
		}
		Intent intent = new Intent();
		// ArrayList is Serializable, and the cast picks the Serializable overload of putExtra.
		intent.putExtra("imageItems", (Serializable) bitmaps);
		// Same result code and extra key as the single-pick path in AlbumItemClickListener.
		activity.setResult(16676, intent);
		activity.finish();
	}

}
