/*
 * Grid cell that shows one album picture with an overlay whose background marks whether the item
 * is selected. initView looks up the picture and overlay views. bindData sets the overlay, then
 * picks the thumbnail path or else the full image path. It decodes or fetches a bitmap for that
 * path and shows a default drawable when none comes back.
 */
package com.fenrirel.cell;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.fenrirel.R;
import com.fenrirel.app.MainApplication;
import com.fenrirel.cache.ImageCache;
import com.fenrirel.models.ImageBucket;
import com.fenrirel.models.ImageItem;
import com.fenrirel.util.AppLogger;

import java.util.List;

public class AlbumGridItemView extends CellView {

	ImageView imageView;
	private ImageView topImageView;
	private ImageCache imageCache = ImageCache.getInstance();
	private List<ImageBucket> imageBuckets = ((MainApplication)context.getApplicationContext()).imageBuckets;
	
	public AlbumGridItemView(Context context) {
		super(context);
	}

	public AlbumGridItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Delegates to the shared ImageCache, passing a source that reads from the path and a callback
	 * tied to this view and path; the returned bitmap can be null, which bindData handles.
	 */
	private Bitmap loadBitmap(final String imagePath) {
		  
		    return imageCache.loadBitmap(imagePath,
		            new PathBitmapSource(imagePath), new PathImageCallback(this, imagePath));
	}
	
	@Override
	public void bindData(Object data) {
		ImageItem item = (ImageItem)data;
		if(item.isSelected){
			topImageView.setBackgroundResource(R.drawable.cell_album_gridview_on);
		}else{
			topImageView.setBackgroundResource(R.drawable.cell_album_gridview);
		}
		String url = null;
		boolean thumbnail = false;
		// The thumbnail path wins over the full image path. With neither set the method returns
		// early, after the overlay is updated but before the picture or tag change.
		if(!TextUtils.isEmpty(item.thumbnailPath)){
			url = item.thumbnailPath;
			thumbnail = true;
		}else if(!TextUtils.isEmpty(item.imagePath)){
			url = item.imagePath;
			thumbnail = false;
		}else{
			return;
		}
		Bitmap bitmap = null;
		if(thumbnail){
			bitmap = BitmapFactory.decodeFile(url);
			AppLogger.log(null, "-------thumbnailpath------");
			// If the thumbnail file cannot be decoded, switch to the full image through the cache,
			// so url ends up as the path actually requested for display.
			if(bitmap == null){
				url = item.imagePath;
				bitmap = loadBitmap(url);
			}
		}else{
			bitmap = loadBitmap(url);
		}
		
		// The tag records the path this row was last bound to and is set before the bitmap is
		// applied, so the check below compares against the current path.
		imageView.setTag(url);
		
		if(bitmap != null){
			if(url.equals((String)imageView.getTag()))
			    imageView.setImageBitmap(bitmap);
		}else{
			imageView.setImageResource(R.drawable.food_default);
		}
	}

	@Override
	protected void initView() {
		setcontent(R.layout.cell_album_gridview);
		imageView = (ImageView)findViewById(R.id.image_cell_album_gridView);
		topImageView = (ImageView)findViewById(R.id.image_cell_album_gridView_top);
	}
	

	
}
