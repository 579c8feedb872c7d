package com.fenrirel.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import com.fenrirel.R;
import com.fenrirel.fragment.NearbyRestaurantFragment;
import com.fenrirel.fragment.RecommendRestaurantFragment;

public class QuickFindRestaurantActivity extends BaseActivity {
	private View backView;
	private RadioGroup tabGroup;
	
	/**
	 * Fragments are looked up by the tags they were added with, so each tab's fragment is created
	 * once and reused on later switches. The tags passed when adding must match these lookups.
	 * Both existing fragments go through ft.hide before the selected one is handled.
	 */
	synchronized void showFragment(int id) {
		FragmentManager fm = getSupportFragmentManager();
		NearbyRestaurantFragment nb = (NearbyRestaurantFragment) fm.findFragmentByTag("nearby");
		RecommendRestaurantFragment recommend = (RecommendRestaurantFragment) fm.findFragmentByTag("recommend");
		FragmentTransaction ft = fm.beginTransaction();
		if (nb != null) {
			ft.hide(nb);
		}
		if (recommend != null) {
			ft.hide(recommend);
		}
		switch (id) {
		case R.id.titlebar_nearby_restaurant_rb:
			if (nb == null) {
				ft.add(R.id.activity_container, new NearbyRestaurantFragment(),
						"nearby");
			} else {
				ft.show(nb);
			}
			break;
		case R.id.titlebar_recommend_restaurant_rb:
			if (recommend == null) {
				ft.add(R.id.activity_container, new RecommendRestaurantFragment(),
						"recommend");
			} else {
				ft.show(recommend);
			}
			break;

		default:
			break;
		}
		ft.commit();
	}
	
	@Override
	public void initViews() {
		inflateContent(R.layout.activity_quickfindrestaurant);
		setTitleBarLayout(R.layout.titlebar_quickfindrestaurant);
		backView = findViewById(R.id.titlebar_back_view);
		tabGroup = (RadioGroup) findViewById(R.id.titlebar_tab_rg);
		
	}

	@Override
	public void initData() {
		
	}
	
	@Override
	public void bindData() {
		// With no button checked the id is -1 and falls to default, so no fragment is added.
		showFragment(tabGroup.getCheckedRadioButtonId());
	}

	@Override
	public void bindListeners() {
		backView.setOnClickListener(new QuickFindFinishListener(this));
		tabGroup.setOnCheckedChangeListener(new QuickFindCheckedListener(this));
	}
}
