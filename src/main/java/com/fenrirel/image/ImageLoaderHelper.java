/*
 * Wraps the Universal Image Loader singleton to show remote images in ImageViews. It uses memory
 * and disk caching, EXIF orientation and RGB_565 bitmaps, with one drawable as the loading,
 * empty-URL and failure image. The instance from getInstance initializes the loader with its
 * default configuration. Display methods either reuse the prebuilt options or build per-call
 * options around a caller-given placeholder. Alternate URLs and blurred-image caching are handed
 * to AlternateUrlListener and BitmapCacheListener, each of which receives this helper.
 */
package com.fenrirel.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.fenrirel.R;
import com.fenrirel.app.StoragePaths;
import com.fenrirel.util.FileUtils;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class ImageLoaderHelper {
	/**
	 * Built once in the constructor and reused by displayImage and displayImageWithSize.
	 */
	DisplayImageOptions displayOptions;
    private int loadingImageRes;
	private int emptyUriImageRes;
    private int failImageRes;
	/**
	 * Static, so all instances share it; the constructor assigns the same loader singleton again.
	 */
	static ImageLoader imageLoader = ImageLoader.getInstance();
    private static ImageLoaderHelper instance;

	

	/** 单例 **/
	public static  ImageLoaderHelper getInstance(Context context) {
		// Only the first caller's context initializes the loader; contexts passed later are
		// ignored.
		if (instance == null) {
            synchronized (ImageLoaderHelper.class) {
                if (instance == null) {
                    instance = new ImageLoaderHelper(context);
                }
            }
		}
		return instance;
	}


	/**
	 * Each construction calls init on the shared loader with a default configuration built from
	 * context, so getInstance is the route that runs this just once.
	 */
	public ImageLoaderHelper(Context context) {
	    loadingImageRes = R.drawable.food_default;
	    emptyUriImageRes = R.drawable.food_default;
	    failImageRes = R.drawable.food_default;
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		// RGB_565 stores two bytes per pixel and has no alpha channel, so images show without
		// transparency.
		displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(loadingImageRes)
                .showImageForEmptyUri(emptyUriImageRes)
                .showImageOnFail(failImageRes)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
	}

	public void displayImage(ImageView imageView, String url) {
		imageLoader.displayImage(url, imageView, displayOptions);
	}

    /**
     * New options are built on each call so that one placeholder covers loading, an empty URL and
     * failure.
     */
    public void displayImageWithPlaceholder(ImageView imageView, String url,int placeholderRes) {
        DisplayImageOptions opt = new DisplayImageOptions.Builder()
                .showImageOnLoading(placeholderRes)
                .showImageForEmptyUri(placeholderRes)
                .showImageOnFail(placeholderRes)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        imageLoader.displayImage(url, imageView, opt);
    }

    public void displayImageWithSize(ImageView imageView, String url, int w, int h) {
        imageLoader.displayImage(url, imageView, displayOptions);
    }

    public void displayImageWithPlaceholderAndSize(ImageView imageView, String url, int w, int h,int placeholderRes) {
        DisplayImageOptions opt = new DisplayImageOptions.Builder()
                .showImageOnLoading(placeholderRes)
                .showImageForEmptyUri(placeholderRes)
                .showImageOnFail(placeholderRes)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        imageLoader.displayImage(url, imageView, opt);
    }

    /**
     * The same display settings as the defaults, plus a listener that receives urlAlternate, the
     * target view and these options. The loader invokes its callbacks for this load.
     */
    public void displayImageWithFallback(ImageView imageView, String url, String urlAlternate) {
        DisplayImageOptions opt = new DisplayImageOptions.Builder()
                .showImageOnLoading(loadingImageRes)
                .showImageForEmptyUri(emptyUriImageRes)
                .showImageOnFail(failImageRes)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        imageLoader.displayImage(url, imageView, opt, new AlternateUrlListener(this,urlAlternate,imageView,opt));
    }

    public void displayImageWithFallbackAndSize(ImageView imageView, String url, String urlAlternate, int w, int h) {
        displayImageWithFallback(imageView, url, urlAlternate);
    }
    /**
     * Neither the memory cache nor the disk cache is used, so every call loads the URL again.
     */
    public void displayImageNoCache(ImageView imageView, String url) {
        DisplayImageOptions opt  = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisc(false)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        imageLoader.displayImage(url, imageView, opt);
    }

    /**
     * Uses ImageViewDisplayer with the default bitmap config instead of RGB_565.
     */
    public void displayImageWithDisplayer(ImageView imageView, String url,int placeHolder) {
        // No bitmapConfig is set here, so the loader's default config applies. The displayer
        // receives this helper.
        DisplayImageOptions opt = new DisplayImageOptions.Builder()
                .showImageOnLoading(placeHolder)
                .showImageForEmptyUri(placeHolder)
                .showImageOnFail(placeHolder)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .considerExifParams(true)
                .displayer(new ImageViewDisplayer(this))
                .build();
        imageLoader.displayImage(url, imageView, opt);
    }

    public void displayImageFromDiskCache(ImageView imageView, String url,int placeholderRes,int blurRadius) {
        // A blurred copy stored in StoragePaths.blurImageDir, named by the MD5 of the URL, is
        // decoded on the calling thread and shown immediately. Otherwise the image is loaded
        // through the loader.
        if(FileUtils.exists(StoragePaths.blurImageDir, new Md5FileNameGenerator().generate(url))){
            // The file name is generated again from the same URL, so it matches the name checked
            // above.
            imageView.setImageBitmap(BitmapFactory.decodeFile(StoragePaths.blurImageDir + new Md5FileNameGenerator().generate(url)));
        } else {
            DisplayImageOptions opt = new DisplayImageOptions.Builder()
                    .showImageOnLoading(placeholderRes)
                    .showImageForEmptyUri(placeholderRes)
                    .showImageOnFail(placeholderRes)
                    .cacheInMemory(true)
                    .cacheOnDisc(true)
                    .considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
            // Called with options that show placeholderRes; blurRadius is
            // passed only to BitmapCacheListener.
            imageLoader.displayImage(url, imageView, opt, new BitmapCacheListener(this,blurRadius,imageView,url));
        }
    }
}
