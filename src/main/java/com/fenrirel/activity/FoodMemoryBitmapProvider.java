package com.fenrirel.activity;

import android.graphics.Bitmap;

import com.fenrirel.bitmap.BitmapProvider;
import com.fenrirel.util.ImageUtils;

class FoodMemoryBitmapProvider implements BitmapProvider {

    final NewFoodMemoryActivity activity;
    private final String imagePath;

    FoodMemoryBitmapProvider(NewFoodMemoryActivity activity, String imagePath) {
        this.activity = activity;
        this.imagePath = imagePath;
    }

    @Override
    public Bitmap createBitmap() {
        // Decodes with 200 and 200 as size arguments rather than at full size.
        return ImageUtils.decodeBitmap(imagePath, 200, 200);
    }
}
