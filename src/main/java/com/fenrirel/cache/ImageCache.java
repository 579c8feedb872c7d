package com.fenrirel.cache;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Memory cache of bitmaps by key, shared by the whole app and holding up to an eighth of the
 * heap. A bitmap not in memory is made by its source on a background thread, kept, and handed
 * to the callback on the main thread.
 */
public class ImageCache {

    private static ImageCache instance;

    private final LruCache<String, Bitmap> memoryCache;
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ImageCache() {
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        memoryCache = new LruCache<String, Bitmap>(maxKb) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    public static synchronized ImageCache getInstance() {
        if (instance == null) {
            instance = new ImageCache();
        }
        return instance;
    }

    /**
     * Returns the bitmap kept under key, or null after starting to make it: the callback then
     * gets it when it is ready.
     */
    public Bitmap loadBitmap(final String key, final BitmapSource source,
            final BitmapCallback callback) {
        Bitmap bitmap = memoryCache.get(key);
        if (bitmap != null) {
            return bitmap;
        }
        executor.execute(new BitmapLoadTask(this, key, source, callback));
        return null;
    }

    /**
     * Keeps a made bitmap and hands it to the callback, on the main thread.
     */
    void deliver(String key, Bitmap bitmap, BitmapCallback callback) {
        mainHandler.post(new BitmapDeliverTask(this, key, bitmap, callback));
    }

    void keep(String key, Bitmap bitmap) {
        if (bitmap != null) {
            memoryCache.put(key, bitmap);
        }
    }
}
