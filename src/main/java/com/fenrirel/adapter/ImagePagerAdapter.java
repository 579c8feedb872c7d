/*
 * Pages a list of image URLs for a ViewPager. Each page is a centre-cropped ImageView that loads
 * its URL with a placeholder and forwards clicks through ImageClickListener to the listener given
 * to setOnItemClickListener.
 */
package com.fenrirel.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.fenrirel.R;
import com.fenrirel.image.ImageLoaderHelper;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {

	private ArrayList<String> imageUrls = new ArrayList<String>();
	private ImageLoaderHelper imageLoader;
	private Context context;
	OnItemClickListener clickListener;

	public ImagePagerAdapter(Context context, ArrayList<String> imageUrls) {
		// Keeps the caller's list itself, so later changes to that list change getCount.
		this.imageUrls = imageUrls;
		this.context = context;
		imageLoader=ImageLoaderHelper.getInstance(this.context);
	}

	@Override
	public int getCount() {
		return imageUrls.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the ViewPager rebuild every page after notifyDataSetChanged.
		return POSITION_NONE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The identity check works because instantiateItem returns the view it added.
		return view == object;
	}

	@Override
	public Object instantiateItem(View view, int position) {
		ImageView imageView = new ImageView(this.context);
		imageView.setScaleType(ScaleType.CENTER_CROP);
		imageLoader.displayImageWithPlaceholder(imageView,
				this.imageUrls.get(position), R.drawable.homeadd_default);
		imageView.setOnClickListener(new ImageClickListener(this, position));
		((ViewPager) view).addView(imageView);
		return imageView;
	}

	/**
	 * The image is swapped for a default drawable before the view leaves the pager.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ImageView) object).setImageResource(R.drawable.nodata_defult);
		((ViewPager) container).removeView((View) object);
	}

	
	public void setOnItemClickListener(OnItemClickListener clickListener) {
		this.clickListener=clickListener;
	}

}
