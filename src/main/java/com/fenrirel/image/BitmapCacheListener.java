/*
 * Universal Image Loader listener that blurs a loaded image with the given radius and shows it in
 * the stored ImageView. It also writes the blurred bitmap into StoragePaths.blurImageDir under a
 * file name derived from imageUrl. Only completion does anything, so a failed or cancelled load
 * leaves the view unchanged.
 */
package com.fenrirel.image;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.fenrirel.app.StoragePaths;
import com.fenrirel.util.BitmapUtils;
import com.fenrirel.util.FileUtils;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class BitmapCacheListener implements ImageLoadingListener{
    final ImageLoaderHelper owner;
    private final int blurRadius;
    /**
     * The target comes from the constructor; the view passed to the callbacks is ignored.
     */
    private final ImageView imageView;
    private final String imageUrl;
    
    BitmapCacheListener(ImageLoaderHelper owner, int blurRadius, ImageView imageView, String imageUrl){
        this.owner = owner;
        this.blurRadius = blurRadius;
        this.imageView = imageView;
        this.imageUrl = imageUrl;
    }
    
    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
    
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // Only the blurred copy is shown and saved.
        Bitmap blurred = BitmapUtils.blur(loadedImage, this.blurRadius);
        this.imageView.setImageBitmap(blurred);
        // cache the processed bitmap under the MD5 of the image url
        FileUtils.saveBitmap(StoragePaths.blurImageDir, (new Md5FileNameGenerator()).generate(this.imageUrl), blurred);
    }
    
    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }
    
    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }
}
