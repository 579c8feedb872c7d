/*
 * Cell that shows a Bizrecommend's name and picture. initView inflates the layout and finds the
 * image, title and price views, and bindData fills the title and the image.
 */
package com.fenrirel.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.image.ImageLoaderHelper;
import com.fenrirel.models.Bizrecommend;

public class PhotoAlbumItemView extends CellView {

	private ImageView imageView;
	private TextView titleText, priceText;
	
	public PhotoAlbumItemView(Context context) {
		super(context);
	}

	public PhotoAlbumItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void bindData(Object data) {
		Bizrecommend bizrecommend = (Bizrecommend)data;
		titleText.setText(bizrecommend.getName());
		// The picture URL uses the "bizbig" size pattern and is loaded through the shared
		// ImageLoaderHelper instead of being set on the view directly.
		ImageLoaderHelper.getInstance(context).displayImage(imageView, bizrecommend.getPicsrc().getPicUrlwithSizePattern("bizbig"));
	}

	@Override
	protected void initView() {
		setcontent(R.layout.cell_photoalbum);
		imageView=(ImageView)findViewById(R.id.photoalble_image_iv);
		titleText=(TextView)findViewById(R.id.photoalble_title_tv);
		priceText=(TextView)findViewById(R.id.photoalble_price_tv);
	}
	
}
