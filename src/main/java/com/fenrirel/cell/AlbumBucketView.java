/*
 * Binds one image bucket to a list row: the label shows the bucket name and total, a badge beside
 * it shows how many images are selected, and the cover is the bucket's first image fetched through
 * the shared ImageCache. The image view's tag holds the path last requested, and
 * TagCheckingCallback compares against it so that a bitmap arriving after the row was rebound to
 * another bucket is dropped.
 */
package com.fenrirel.cell;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.cache.ImageCache;
import com.fenrirel.customview.BadgeView;
import com.fenrirel.models.ImageBucket;
import com.fenrirel.models.ImageItem;

public class AlbumBucketView extends CellView {
	private TextView nameView;
	ImageView imageView;
	private BadgeView countBadge;
	
    /**
     * Assigned after CellView's constructor has already run initView, so it is not yet set inside
     * initView.
     */
    private ImageCache imageLoader;
	
	public AlbumBucketView(Context context) {
		super(context);
        imageLoader = ImageCache.getInstance();
	}

	public AlbumBucketView(Context context, AttributeSet attrs) {
		super(context, attrs);
        imageLoader = ImageCache.getInstance();
	}
	
	@Override
	public void bindData(Object object) {
		ImageBucket bucket = (ImageBucket) object;
		// The bucket must hold at least one image; the first one is the cover.
		ImageItem item = bucket.imageList.get(0);
		// For example, name Camera with count 12 shows as Camera(12).
		nameView.setText(bucket.bucketName+"("+bucket.count+")");
        if (bucket.isSelect) {
            countBadge.setVisibility(View.VISIBLE);
            countBadge.setText(bucket.countSelect+"");
        } else {
            countBadge.setVisibility(View.GONE);
        }
        String imagePath = item.imagePath;
        // The tag is set before the load starts so that a late callback can check whether this row
        // still wants this path.
        imageView.setTag(imagePath);
        Bitmap cbitmap = imageLoader.loadBitmap(item.imagePath,
        		new ItemThumbnailSource(item),
        		new TagCheckingCallback(this, imagePath));
        if (cbitmap == null) {
            imageView.setImageResource(R.drawable.food_default);
        } else {
            if (imagePath.equals((String) imageView.getTag())) {
                imageView.setImageBitmap(cbitmap);
            }
        }
	}

	@Override
	protected void initView() {
		setcontent(R.layout.cell_album_listview);
		imageView = (ImageView)findViewById(R.id.img_cell_album_listview);
		nameView = (TextView)findViewById(R.id.text_cell_album_listview_albumname);
        // Uses the context field, which CellView stores before it calls initView.
        countBadge = new BadgeView(context, nameView);
        countBadge.setBadgeBackgroundColor(getResources().getColor(R.color.common_main_color));
        countBadge.setBadgePosition(Gravity.RIGHT);
        countBadge.setTextColor(Color.WHITE);
        countBadge.show();
	}
	
}
