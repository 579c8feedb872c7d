/*
 * Bitmap source for a food memory picture. load decodes the file at imagePath through
 * ImageUtils.decodeSampled, with 200 as both width and height arguments.
 */
package com.fenrirel.activity;

import android.graphics.Bitmap;

import com.fenrirel.cache.BitmapSource;
import com.fenrirel.util.ImageUtils;

class FoodMemoryBitmapProvider implements BitmapSource {

    final NewFoodMemoryActivity activity;
    private final String imagePath;

    FoodMemoryBitmapProvider(NewFoodMemoryActivity activity, String imagePath) {
        this.activity = activity;
        this.imagePath = imagePath;
    }

    @Override
    public Bitmap load() {
        return ImageUtils.decodeSampled(imagePath, 200, 200);
    }
}
