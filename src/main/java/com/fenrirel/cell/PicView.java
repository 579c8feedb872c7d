/*
 * Grid cell that shows a remote picture: it reuses the album grid layout and hands its image view,
 * together with the picture's URL for the usersmall size pattern, to ImageLoaderHelper.
 */
package com.fenrirel.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.fenrirel.R;
import com.fenrirel.image.ImageLoaderHelper;
import com.fenrirel.models.Pic;

public class PicView extends CellView {
	private ImageView imageView;
	
	public PicView(Context context) {
		super(context);
	}

	public PicView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void bindData(Object object) {
		Pic pic = (Pic)object;
		ImageLoaderHelper.getInstance(context).displayImage(imageView, pic.getPicUrlwithSizePattern("usersmall"));
	}

	@Override
	protected void initView() {
		setcontent(R.layout.cell_album_gridview);
		imageView = (ImageView)findViewById(R.id.image_cell_album_gridView);
	}
}
