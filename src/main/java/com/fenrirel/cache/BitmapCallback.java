package com.fenrirel.cache;

import android.graphics.Bitmap;

/**
 * Given, on the main thread, the bitmap that ImageCache made for a key; it may be null.
 */
public interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap);
}
