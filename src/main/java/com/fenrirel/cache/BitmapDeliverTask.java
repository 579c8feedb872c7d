package com.fenrirel.cache;

import android.graphics.Bitmap;

/**
 * On the main thread: keeps a made bitmap in the cache and hands it to its callback.
 */
class BitmapDeliverTask implements Runnable {

    final ImageCache cache;
    private final String key;
    private final Bitmap bitmap;
    private final BitmapCallback callback;

    BitmapDeliverTask(ImageCache cache, String key, Bitmap bitmap, BitmapCallback callback) {
        this.cache = cache;
        this.key = key;
        this.bitmap = bitmap;
        this.callback = callback;
    }

    public void run() {
        cache.keep(key, bitmap);
        callback.onBitmapLoaded(bitmap);
    }
}
