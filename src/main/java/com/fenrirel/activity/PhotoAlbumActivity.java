/*
 * Shows a business's photos in one of two layouts, chosen by the intent's "type" extra. For type 0
 * it builds one picture fragment and one tab title per album type passed in the intent, and shows
 * them in a swipeable pager with a tab strip. For type 1 it adds a single recommendation fragment
 * into a container view. initData reads the type into albumType, and bindData reads it again to
 * set the title and which views are visible. So initViews must run before initData, and initData
 * before bindData.
 */
package com.fenrirel.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.adapter.TitledFragmentPagerAdapter;
import com.fenrirel.customview.PagerSlidingTabStrip;
import com.fenrirel.fragment.BizPicFragment;
import com.fenrirel.fragment.BizRecommendPhotoFragment;
import com.fenrirel.models.Albumtype;

import java.util.ArrayList;
import java.util.List;

public class PhotoAlbumActivity extends BaseActivity {
	private PagerSlidingTabStrip tabStrip;
	private TextView titleView;
	private View backView;
	private ViewPager viewPager;
	private TitledFragmentPagerAdapter pagerAdapter;
	/**
	 * Stays 0 when the intent has no "type" extra. Any value other than 0 or 1 builds no content
	 * and leaves the title untouched.
	 */
	private int albumType = 0;
	/**
	 * Parallel to tabFragments: index i of each list belongs to the same album type, and the
	 * adapter receives both lists together.
	 */
	private List<String> tabTitles = new ArrayList<String>();
	private List<Fragment> tabFragments = new ArrayList<Fragment>();
	private LinearLayout recommendContainer;

	@Override
	public void initViews() {
		inflateContent(R.layout.activity_photoalbum);
		setTitleBarLayout(R.layout.titlebar_photoalbum);
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tab);
		backView = findViewById(R.id.titlebar_back_view);
		titleView = (TextView) findViewById(R.id.titlebar_title_tv);
		viewPager = (ViewPager) findViewById(R.id.photoalbum_viewpager);
		recommendContainer = (LinearLayout) findViewById(R.id.linear_activity_photoalbum_recommendcontent);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void initData() {
		albumType = getIntent().getIntExtra("type", 0);
		tabFragments.clear();
		switch (albumType) {
			case 0:
				String bid = getIntent().getStringExtra("bid");
				// For type 0 the caller must supply this list. The loop below dereferences it
				// without a null check.
				List<Albumtype> albumTypes = (List<Albumtype>) getIntent()
						.getSerializableExtra("albumtypes");
				for (Albumtype curAlbumtype:albumTypes) {
					// The numeric type becomes a string by concatenation, so type 3 is passed as
					// "3".
					tabFragments.add(BizPicFragment.newInstance(bid,curAlbumtype.getType()+""));
					tabTitles.add(curAlbumtype.getName());
				}
				
				pagerAdapter = new TitledFragmentPagerAdapter(
						getSupportFragmentManager(), tabFragments, tabTitles);
				viewPager.setAdapter(pagerAdapter);
				tabStrip.setViewPager(viewPager);
				break;
			case 1:
				// The raw list is handed to the fragment as-is. Its element type is not checked
				// here.
				List bizrecommends = (List) getIntent()
						.getSerializableExtra("bizrecommend");
	
				FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
				fragmentTransaction
						.add(R.id.linear_activity_photoalbum_recommendcontent,
								BizRecommendPhotoFragment
										.newInstance(bizrecommends));
				// commit schedules the add, so the fragment appears on a later pass rather than
				// during this call.
				fragmentTransaction.commit();
				break;
	
			default:
				break;
		}
	}

	@Override
	public void bindData() {
		switch (albumType) {
			case 0:
				titleView.setText("相册");
				tabStrip.setVisibility(View.VISIBLE);
				break;
	
			case 1:
				titleView.setText("网友推荐");
				tabStrip.setVisibility(View.GONE);
				// The container is made visible only for type 1. Type 0 relies on the layout's
				// default visibility for it.
				recommendContainer.setVisibility(View.VISIBLE);
				break;
	
			default:
				break;
		}
	}

	@Override
	public void bindListeners() {
		backView.setOnClickListener(new PhotoAlbumBackListener(this));
		tabStrip.setOnPageChangeListener(new PhotoAlbumPageListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
