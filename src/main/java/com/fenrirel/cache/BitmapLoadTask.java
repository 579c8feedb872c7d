package com.fenrirel.cache;

/**
 * Makes one bitmap from its source, off the main thread, and passes it back to the cache.
 */
class BitmapLoadTask implements Runnable {

    final ImageCache cache;
    private final String key;
    private final BitmapSource source;
    private final BitmapCallback callback;

    BitmapLoadTask(ImageCache cache, String key, BitmapSource source, BitmapCallback callback) {
        this.cache = cache;
        this.key = key;
        this.source = source;
        this.callback = callback;
    }

    public void run() {
        cache.deliver(key, source.load(), callback);
    }
}
