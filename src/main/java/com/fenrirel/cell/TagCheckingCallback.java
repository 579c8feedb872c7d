/*
 * Delivers a bucket cover bitmap to AlbumBucketView's image view, but only when the bitmap is
 * non-null and the view's tag still equals this callback's path.
 */
package com.fenrirel.cell;

import android.graphics.Bitmap;

import com.fenrirel.cache.BitmapCallback;

class TagCheckingCallback implements BitmapCallback {

    private final AlbumBucketView bucketView;
    private final String imagePath;

    TagCheckingCallback(AlbumBucketView bucketView, String imagePath) {
        this.bucketView = bucketView;
        this.imagePath = imagePath;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            String tag = (String) bucketView.imageView.getTag();
            // Because equals is called on the captured path, a null tag simply does not match.
            if (imagePath.equals(tag)) {
                bucketView.imageView.setImageBitmap(bitmap);
            }
        }
    }
}
