/*
 * Delivers a loaded bitmap to an AlbumGridItemView's image view only when the bitmap is non-null
 * and the view's tag still equals the path captured at request time. A bitmap for a row since
 * rebound to another path is discarded.
 */
package com.fenrirel.cell;

import android.graphics.Bitmap;

import com.fenrirel.cache.BitmapCallback;

class PathImageCallback implements BitmapCallback {

    private final AlbumGridItemView itemView;
    private final String imagePath;

    PathImageCallback(AlbumGridItemView itemView, String imagePath) {
        this.itemView = itemView;
        this.imagePath = imagePath;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null && ((String) itemView.imageView.getTag()).equals(imagePath)) {
            itemView.imageView.setImageBitmap(bitmap);
        }
    }
}
