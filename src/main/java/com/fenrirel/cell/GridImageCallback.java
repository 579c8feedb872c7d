/*
 * Delivers a loaded bitmap to an AlbumGridView's image view; a null bitmap is ignored, so the cell
 * keeps its placeholder or earlier image.
 */
package com.fenrirel.cell;

import android.graphics.Bitmap;

import com.fenrirel.cache.BitmapCallback;

class GridImageCallback implements BitmapCallback {

    private final AlbumGridView gridView;

    GridImageCallback(AlbumGridView gridView) {
        this.gridView = gridView;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            gridView.imageView.setImageBitmap(bitmap);
        }
    }
}
