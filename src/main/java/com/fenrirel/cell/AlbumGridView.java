/*
 * Shows one cell of an image grid: index 0 shows a picture, and any other index shows the
 * add-button drawable. For a picture, the cell prefers the item's thumbnail file decoded directly,
 * and falls back to loading the full image path through ImageCache with a GridBitmapSource and
 * GridImageCallback. The tag records which path was finally used.
 */
package com.fenrirel.cell;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.fenrirel.R;
import com.fenrirel.cache.ImageCache;
import com.fenrirel.models.ImageItem;
import com.fenrirel.util.AppLogger;

public class AlbumGridView extends CellView {
	ImageView imageView;
	
	private ImageCache imageLoader;
    
	public AlbumGridView(Context context) {
		super(context);
        imageLoader = ImageCache.getInstance();
	}

	public AlbumGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
        imageLoader = ImageCache.getInstance();
	}

	private Bitmap loadBitmap(final String path) {
        return imageLoader.loadBitmap(path,
                new GridBitmapSource(path),
                new GridImageCallback(this));
    }
	
	/**
	 * 
	 * @param index：0加载图片，其他为添加按钮
	 */
	@Override
	public void bindData(int index, Object object) {
		ImageItem item = (ImageItem)object;
		String imagePath = "";
		if(index == 0){//加载图片
			Bitmap bitmap = null;
			                  
            // A non-empty thumbnailPath wins, then a non-empty imagePath; with neither, the method
            // returns and the cell keeps whatever it showed before.
            boolean isThumbnailPath = false;
            if (!TextUtils.isEmpty(item.thumbnailPath)) {
                imagePath = item.thumbnailPath;
                isThumbnailPath = true;
            } else if (!TextUtils.isEmpty(item.imagePath)) {
                imagePath = item.imagePath;
                isThumbnailPath = false;
            } else {
                return;
            }
            if (isThumbnailPath) {
                // The thumbnail is decoded directly on the calling thread. Only when that yields
                // null does the cell fall back to the cache load of the full path, and imagePath
                // is switched so the tag matches the path actually requested.
                bitmap = BitmapFactory.decodeFile(imagePath);
                AppLogger.log(null, "-------thumbnailpath------");
                if (bitmap == null) {
                    bitmap = loadBitmap(item.imagePath);
                    imagePath = item.imagePath;
                }
            } else {
                bitmap = loadBitmap(imagePath);
            }
            imageView.setTag(imagePath);
            if (bitmap == null) {
                imageView.setImageResource(R.drawable.food_default);
            } else {
                if (imagePath.equals((String) imageView.getTag())) {
                    imageView.setImageBitmap(bitmap);
                }
            }
		}else{//添加图片
			imageView.setImageResource(R.drawable.cell_newrecord_gridview_add_selector);
		}
	}
	
	@Override
	public void bindData(Object object) {
	}

	@Override
	protected void initView() {
		setcontent(R.layout.cell_album_gridview);
		imageView = (ImageView)findViewById(R.id.image_cell_album_gridView);
	}
	
}
