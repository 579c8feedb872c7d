/*
 * Universal Image Loader displayer that passes each bitmap through ImageUtils.processForDisplay
 * before setting it. It accepts only ImageViewAware targets and throws IllegalArgumentException
 * for any other, so options using it must display into an ImageView.
 */
package com.fenrirel.image;

import android.graphics.Bitmap;

import com.fenrirel.util.ImageUtils;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

class ImageViewDisplayer implements BitmapDisplayer{
    final ImageLoaderHelper owner;
    
    ImageViewDisplayer(ImageLoaderHelper owner){
        this.owner = owner;
    }
    
    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        if (!(imageAware instanceof ImageViewAware)) {
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        } else {
            // Every bitmap is processed the same way, whatever loadedFrom reports; the processed
            // result replaces the loaded one.
            bitmap = ImageUtils.processForDisplay(bitmap);
            imageAware.setImageBitmap(bitmap);
        }
    }
}
