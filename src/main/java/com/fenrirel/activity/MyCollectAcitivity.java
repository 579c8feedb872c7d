/*
 * Hosts two favourites tabs in one container. switchFragment hides whichever tagged fragments
 * already exist, then shows the one for the checked radio button, or adds it if it does not exist
 * yet, so an existing fragment is reused rather than recreated. bindData picks the first tab from
 * the checked button, and bindListeners attaches CollectTabChangeListener to the tab group.
 * onPause and onResume report the page to the Umeng analytics agent.
 */
package com.fenrirel.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import com.fenrirel.R;
import com.fenrirel.fragment.MyBizCollectFragment;
import com.fenrirel.fragment.MyFoodMemoryFavoriteFragment;
import com.umeng.analytics.MobclickAgent;

public class MyCollectAcitivity extends BaseActivity {

	private RadioGroup tabGroup;

	private View backLayout;

	@Override
	public void initViews() {
		inflateContent(R.layout.fragment_mycollect);
		setTitleBarLayout(R.layout.titlebar_mycollect);
		backLayout = findViewById(R.id.linear_titlebar_mycollect_back);
		tabGroup = (RadioGroup) findViewById(R.id.rg_titlebar_mycollect_rg);
	}

	@Override
	public void initData() {
	}

	synchronized void switchFragment(int checkedId) {
		FragmentManager manager = getSupportFragmentManager();
		MyBizCollectFragment bizFragment = (MyBizCollectFragment) manager.findFragmentByTag("biz");
		MyFoodMemoryFavoriteFragment foodRecordFragment = (MyFoodMemoryFavoriteFragment) manager.findFragmentByTag("foodrecord");
		FragmentTransaction transaction = manager.beginTransaction();
		if (bizFragment != null) {
			transaction.hide(bizFragment);
		}
		if (foodRecordFragment != null) {
			transaction.hide(foodRecordFragment);
		}
		// An id matching neither tab, such as -1 when no button is checked, leaves both fragments
		// hidden and nothing shown.
		switch (checkedId) {
		case R.id.rb_titlebar_biz_rb:
			if (bizFragment == null) {
				// The tag lets a later call find this instance with findFragmentByTag instead of
				// adding another one.
				transaction
						.add(R.id.frament_container, new MyBizCollectFragment(),"biz");
			} else {
				transaction.show(bizFragment);
			}
			break;
		case R.id.rb_titlebar_foodrecords_rb:
			if (foodRecordFragment == null) {
				transaction.add(R.id.frament_container,
						new MyFoodMemoryFavoriteFragment(),"foodrecord");
			} else {
				transaction.show(foodRecordFragment);
			}
			break;
		default:
			break;
		}

		transaction.commit();
	}

	@Override
	public void bindData() {
		switchFragment(tabGroup.getCheckedRadioButtonId());
	}

	@Override
	public void bindListeners() {
		backLayout.setOnClickListener(new MyCollectBackClickListener(this));
		tabGroup.setOnCheckedChangeListener(new CollectTabChangeListener(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
