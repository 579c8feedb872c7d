package com.fenrirel.cache;

import android.graphics.Bitmap;

/**
 * Makes the bitmap that ImageCache keeps under a key. Called off the main thread.
 */
public interface BitmapSource {
    Bitmap load();
}
