/*
 * Image source for album bucket covers: on load it reads the item's full imagePath at that moment
 * and decodes it via ImageUtils.decodeSampled with 100 and 100 as the size arguments.
 */
package com.fenrirel.cell;

import android.graphics.Bitmap;

import com.fenrirel.cache.BitmapSource;
import com.fenrirel.models.ImageItem;
import com.fenrirel.util.ImageUtils;

class ItemThumbnailSource implements BitmapSource {

    private final ImageItem item;

    ItemThumbnailSource(ImageItem item) {
        this.item = item;
    }

    @Override
    public Bitmap load() {
        return ImageUtils.decodeSampled(item.imagePath, 100, 100);
    }
}
