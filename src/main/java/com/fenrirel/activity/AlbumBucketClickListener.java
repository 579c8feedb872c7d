/*
 * Handles a tap on an album bucket: it closes the bucket list, shows the bucket's name and fills
 * the image grid with that bucket's images.
 */
package com.fenrirel.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fenrirel.models.ImageBucket;

class AlbumBucketClickListener implements AdapterView.OnItemClickListener
{
    final AlbumActivity activity;
    
    AlbumBucketClickListener(AlbumActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        activity.dismissBucketList();
        this.activity.subAlbumText.setText(this.activity.imageBuckets.get(position).bucketName);
        // clear and addAll change currentImages in place instead of replacing the list, so the
        // adapter is refreshed with notifyDataSetChanged.
        this.activity.currentImages.clear();
        this.activity.currentImages.addAll(this.activity.imageBuckets.get(position).imageList);
        this.activity.imageGridView.invalidate();
        this.activity.imageAdapter.notifyDataSetChanged();
    }
}
