/*
 * Handles a tap on an image in the current grid of AlbumActivity. With selectType 0 the tapped
 * image is returned at once as a one-element result. With selectType 1 the tap toggles selection,
 * keeping each bucket's selected count and flag in step, and enforces maxSelect unless it is -1.
 * Other selectType values do nothing.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.fenrirel.models.ImageBucket;
import com.fenrirel.models.ImageItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {
	final AlbumActivity activity;

	AlbumItemClickListener(AlbumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ImageItem item = activity.currentImages.get(position);

		if(activity.selectType == 0){
			List<ImageItem> bitmaps = new ArrayList<ImageItem>();
			bitmaps.add(item);
			Intent intent = new Intent();
			intent.putExtra("imageItems", (Serializable) bitmaps);
			activity.setResult(16676,intent);
			activity.finish();

		}else if(activity.selectType == 1){
			if(activity.maxSelect != -1){
				// Totals the per-bucket counters rather than scanning images, so those counters
				// must stay accurate for the limit to hold.
				int imageCount = 0;
				for (ImageBucket bucket : activity.imageBuckets) {
					imageCount += bucket.countSelect;
				}
				// Blocks only new selections at the limit, while deselecting is still allowed.
				// Example: with maxSelect 3 and 3 selected, an unselected image is rejected but a
				// selected one can be cleared.
				if((activity.maxSelect) <= imageCount &&!item.isSelected){
					Toast.makeText(activity, "选择的图片数量请不要超过"+activity.maxSelect+"张", Toast.LENGTH_LONG).show();
					return;
				}
			}

			// Matches by imageId across all buckets, so an image listed in several buckets is
			// toggled in each of them, and each of those bucket counts moves.
			for (ImageBucket bucket : activity.imageBuckets) {
				for (ImageItem image : bucket.imageList) {
					if (image.imageId.equals(item.imageId)) {
						if (image.isSelected) {
							image.isSelected = false;
							bucket.countSelect--;
							if (bucket.countSelect == 0){
								bucket.isSelect = false;
							}
						} else {
							image.isSelected = true;
							bucket.countSelect++;
							bucket.isSelect = true;
						}
					}
				}
			}

			// Refreshes the adapter so its views redraw with the new selection state.
			activity.imageAdapter.notifyDataSetChanged();
		}

	}

}
