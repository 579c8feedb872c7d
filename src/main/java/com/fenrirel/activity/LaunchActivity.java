/*
 * Runs the full-screen guide shown at launch: five inflated pages in a ViewPager with a matching
 * row of indicator dots and a start button. bindData sizes the start button from the screen width
 * and builds one dot per page, with the first dot selected. Page changes and start clicks are
 * handled by separate listener classes that receive this activity. A looping alpha animation is
 * prepared in initData for use elsewhere.
 */
package com.fenrirel.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenrirel.R;
import com.fenrirel.adapter.ViewPagerAdapter;
import com.fenrirel.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导界面
 */
public class LaunchActivity extends BaseActivity {
	/** 滑动显示引导视图 */
	private ViewPager viewPager;
	/** 显示引导视图的适配器 */
	private ViewPagerAdapter pagerAdapter;
	/** 进入主界面按钮 */
	ImageView startView;
	/** 闪动动画 */
	AlphaAnimation blinkAnimation;

	/**
	 * 初始化往复闪动的透明度动画
	 */
	private void initBlinkAnimation() {
		// Opacity moves from 0.5 to 1 and back, 500 ms each way, with no end.
		blinkAnimation = new AlphaAnimation(0.5f, 1f);
		blinkAnimation.setRepeatMode(Animation.REVERSE);
		blinkAnimation.setRepeatCount(Animation.INFINITE);
		blinkAnimation.setDuration(500L);
	}

	/** 引导页视图列表 */
	List<View> pages = new ArrayList<View>();
	/** 显示下方圆点的线性布局父控件 */
	LinearLayout dotLayout;

	@Override
	public void initViews() {
		setNeedLocation(false);
		inflateContent(R.layout.activity_launch);
		hideTitleBar();
		viewPager = (ViewPager) findViewById(R.id.activity_launch_viewpager);
		dotLayout = (LinearLayout) findViewById(R.id.activity_launch_dotlinear);
		startView = (ImageView) findViewById(R.id.text_launcher_start);
		LayoutInflater inflater = LayoutInflater.from(this);
		View page1 = inflater.inflate(R.layout.activity_launch_viewpager_v1, null);
		// The number of pages added here sets the number of dots built in bindData.
		pages.add(page1);
		View page2 = inflater.inflate(R.layout.activity_launch_viewpager_v2, null);
		pages.add(page2);
		View page3 = inflater.inflate(R.layout.activity_launch_viewpager_v3, null);
		pages.add(page3);
		View page4 = inflater.inflate(R.layout.activity_launch_viewpager_v4, null);
		pages.add(page4);
		View page5 = inflater.inflate(R.layout.activity_launch_viewpager_v5, null);
		pages.add(page5);
	}

	@Override
	public void initData() {
		initBlinkAnimation();
	}

	@Override
	public void bindData() {
		// The button spans the screen minus 96 dp and is one sixth as tall. On a 1080 px wide
		// screen at density 3, that gives 1080 - 288 = 792 px wide and 132 px high.
		int width = getWindowManager().getDefaultDisplay().getWidth() - DensityUtil.dp2px(this, 96);
		ViewGroup.LayoutParams layoutParams = startView.getLayoutParams();
		layoutParams.height = width / 6;
		layoutParams.width = width;
		startView.setLayoutParams(layoutParams);
		for (int i = 0; i < pages.size(); i++) {
			ImageView dotView = new ImageView(this);
			// Only the first dot starts selected, matching the pager's first page.
			if (i == 0) {
				dotView.setImageResource(R.drawable.launch_dot_select);
			} else {
				dotView.setImageResource(R.drawable.launch_dot);
			}
			// Padding is in pixels, not dp.
			dotView.setPadding(10, 10, 10, 10);
			dotLayout.addView(dotView, i);
		}
		pagerAdapter = new ViewPagerAdapter(pages);
		viewPager.setAdapter(pagerAdapter);
	}

	@Override
	public void bindListeners() {
		viewPager.setOnPageChangeListener(new LaunchPageChangeListener(this));
		startView.setOnClickListener(new LaunchStartClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Full-screen flags are set before super.onCreate so they apply before the content is laid
		// out.
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		// This needs viewPager to be assigned already, so initViews must have run inside
		// super.onCreate.
		viewPager.setCurrentItem(0);
	}
}
