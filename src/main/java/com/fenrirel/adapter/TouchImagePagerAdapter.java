/*
 * Pages zoomable images by URL, keeping one TouchImageView per URL in a cache that lives as long
 * as the adapter. instantiateItem reuses or builds the view for a page. It then sets the position
 * label, shows or hides the save and delete buttons, and attaches listeners that carry the current
 * position. Taps go to imageClickListener and save taps go to actionListener.
 */
package com.fenrirel.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.customview.TouchImageView;

import java.util.HashMap;
import java.util.List;

public class TouchImagePagerAdapter extends PagerAdapter {

	private List<String> imageUrls;
	private Context context;
	private boolean showDelete;
	private boolean showSave;
	ViewClickListener imageClickListener;
	private HashMap<String,TouchImageView> touchViewCache=new HashMap<String,TouchImageView>();
	IndexSelectListener actionListener;

	/**
	 * 构造函数
	 * @param context
	 * @param imageUrls 图片地址
	 * @param showSave 是否展示保存
	 * @param showDelete 是否展示删除
	 */
	public TouchImagePagerAdapter(Context context, List<String> imageUrls,boolean showSave, boolean showDelete) {
		this.imageUrls = imageUrls;
		this.context = context;
		this.showDelete=showDelete;
		this.showSave=showSave;
	}

	@Override
	public int getCount() {
		return imageUrls.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager re-instantiate every page after notifyDataSetChanged, and
		// that reaches the cached views.
		return POSITION_NONE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(View view, int position) {
		TouchImageView touchImageView=null;
		// A cached view is reloaded but not added to the pager again, since destroyItem only
		// recycles it and leaves it in the container. Two equal URLs share one view.
		if(touchViewCache.containsKey(this.imageUrls.get(position))){
			touchImageView=touchViewCache.get(this.imageUrls.get(position));
			touchImageView.reLoad();
		}else{
			touchImageView=new TouchImageView(this.context);
			touchViewCache.put(this.imageUrls.get(position), touchImageView);
			touchImageView.setImageData(this.imageUrls.get(position));
			((ViewPager) view).addView(touchImageView);
		}
		touchImageView.setOnClickListener(new TouchImageClickListener(this, position));
		TextView text = (TextView) touchImageView.findViewById(R.id.touchViewPager_image_title_tv);
		ImageView save = (ImageView) touchImageView.findViewById(R.id.touchViewPager_image_save_iv);
		ImageView delete = (ImageView) touchImageView.findViewById(R.id.touchViewPager_image_delete_iv);
		if(showSave){
			save.setVisibility(View.VISIBLE);
		}else{
			save.setVisibility(View.GONE);
		}
		if(showDelete){
			delete.setVisibility(View.VISIBLE);
		}else{
			delete.setVisibility(View.GONE);
		}
		// The label is one-based, so position 0 of 5 pages reads "1/5".
		text.setText((position + 1)+ "/" + getCount());
		// Listeners are replaced on every instantiate, so a reused view reports its current
		// position.
		save.setOnClickListener(new TouchImageActionListener(this, position));
		delete.setOnClickListener(new ItemClickListener(this, position));
		return touchImageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((TouchImageView) object).recycle();
	}

	public void setActionListener(IndexSelectListener actionListener){
		this.actionListener=actionListener;
	}
}
