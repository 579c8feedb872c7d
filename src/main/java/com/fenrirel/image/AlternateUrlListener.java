package com.fenrirel.image;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Loading listener that, when the image fails to load, shows the alternate URL in the same view
 * with the same options. Start, completion and cancel need nothing.
 */
class AlternateUrlListener implements ImageLoadingListener {
    final ImageLoaderHelper owner;
    private final String alternateUrl;
    private final ImageView imageView;
    private final DisplayImageOptions options;

    AlternateUrlListener(ImageLoaderHelper owner, String alternateUrl, ImageView imageView,
            DisplayImageOptions options) {
        this.owner = owner;
        this.alternateUrl = alternateUrl;
        this.imageView = imageView;
        this.options = options;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        ImageLoaderHelper.imageLoader.displayImage(alternateUrl, imageView, options);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
