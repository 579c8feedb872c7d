/*
 * Full-screen image pager with no title bar. initData reads the URL list, the start index and the
 * canSave and canDelete flags from the intent extras and builds the adapter. bindData opens the
 * pager at that index, and photo actions go to a PhotoActionListener.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.fenrirel.R;
import com.fenrirel.adapter.TouchImagePagerAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TouchViewPagerActivity extends BaseActivity{
	TouchImagePagerAdapter adapter;
	ViewPager viewPager;
	List<String> imageUrls = new ArrayList<String>();
	private int index;
	private Bundle extras;
	private boolean canDelete,canSave;

	
	@Override
	public void initViews() {
		hideTitleBar();
		inflateContent(R.layout.activity_touchviewpager);		
		viewPager = (ViewPager)findViewById(R.id.viewpager_activity_touchviewpager);
	}
	
	@Override
	public void finish() {
		// Only a pager opened with canDelete returns a result: the current imageUrls list, with
		// result code -1, which equals Activity.RESULT_OK.
		if(canDelete){
			Intent intent = new Intent();
			intent.putExtra("imageUrlList", (Serializable)imageUrls);
			setResult(-1, intent);
		}
		super.finish();
	}

	@Override
	public void initData() {
		extras = getIntent().getExtras();
		canDelete = extras.getBoolean("canDelete", false);
		canSave = extras.getBoolean("canSave", false);
		imageUrls = (List<String>)extras.getSerializable("imageUrlList");
		index = extras.getInt("index", 0);
		adapter = new TouchImagePagerAdapter(this, imageUrls, canSave, canDelete);
	}

	@Override
	public void bindData() {
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(index);
	}

	@Override
	public void bindListeners() {
		adapter.setActionListener(new PhotoActionListener(this));
	}


}
