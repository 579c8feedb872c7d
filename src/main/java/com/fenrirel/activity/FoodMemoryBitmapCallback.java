/*
 * Receives a loaded bitmap and shows it in the food memory screen's foodImage. A null bitmap is
 * skipped, so the current image stays in place.
 */
package com.fenrirel.activity;

import android.graphics.Bitmap;

import com.fenrirel.cache.BitmapCallback;

class FoodMemoryBitmapCallback implements BitmapCallback {

    final NewFoodMemoryActivity activity;

    FoodMemoryBitmapCallback(NewFoodMemoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            activity.foodImage.setImageBitmap(bitmap);
        }
    }
}
