/*
 * Image source that decodes a fixed path via ImageUtils.decodeSampled with 200 and 200 as the size
 * arguments whenever load is called.
 */
package com.fenrirel.cell;

import android.graphics.Bitmap;

import com.fenrirel.cache.BitmapSource;
import com.fenrirel.util.ImageUtils;

class PathBitmapSource implements BitmapSource {
    private final String imagePath;

    PathBitmapSource(String imagePath) {
        this.imagePath = imagePath;
    }
    @Override
    public Bitmap load() {
        return ImageUtils.decodeSampled(imagePath, 200, 200);
    }
}
