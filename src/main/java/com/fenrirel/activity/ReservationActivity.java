/*
 * Shows the brands for the application's current city as a grid. initData requests the brand list
 * and builds the adapter over brandList. onSuccess appends the results to that same list, and
 * onFinish shows the empty view only while the adapter has no items. The empty view is put in
 * state 0 while loading, state 1 when the response is empty and state 2 on error.
 */
package com.fenrirel.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.fenrirel.R;
import com.fenrirel.adapter.BrandGridAdapter;
import com.fenrirel.api.BizApi;
import com.fenrirel.app.MainApplication;
import com.fenrirel.customview.ListViewEmptyView;
import com.fenrirel.models.BizBrand;
import com.fenrirel.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ReservationActivity extends BaseActivity {
	private GridView gridView;
	BizApi bizPresenter;
	private BrandGridAdapter brandAdapter;
	/**
	 * Shared with the adapter, so adding to it and calling notifyDataSetChanged updates the grid;
	 * results are appended and never cleared here.
	 */
	List<BizBrand> brandList = new ArrayList<BizBrand>();
	private LinearLayout backLayout;
	ListViewEmptyView emptyView;

	@Override
	public void onSuccess(String tag, Object response) {
		super.onSuccess(tag, response);
		if (tag.equals("getbrandlist")) {
			List<BizBrand> list = (List<BizBrand>) response;
			// An empty response leaves the list untouched and switches the empty view to state 1.
			if (!list.isEmpty()) {
				brandList.addAll(list);
				brandAdapter.notifyDataSetChanged();
			} else {
				emptyView.switchStat(1);
			}
		}

	}

	@Override
	public void onFinish(String tag, Object response) {
		super.onFinish(tag, response);
		if (tag.equals("getbrandlist")) {
			// Decided by the adapter's count rather than by the last response, so brands already
			// loaded keep the empty view hidden.
			if (brandAdapter.getCount() == 0) {
				emptyView.setVisibility(View.VISIBLE);
			} else {
				emptyView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onError(String tag, Object response) {
		super.onError(tag, response);
		if (tag.equals("getbrandlist")) {
			emptyView.switchStat(2);
		}
	}

	@Override
	public void initViews() {
		inflateContent(R.layout.activity_reservation);
		setTitleBarLayout(R.layout.titlebar_reservation_activity);
		gridView = (GridView) findViewById(R.id.gridview);
		backLayout = (LinearLayout) findViewById(R.id.titlebar_reservation_activity_back);
		emptyView = (ListViewEmptyView) findViewById(R.id.EmptyView_activity_reservation);

	}

	@Override
	public void initData() {
		int width = getWindowManager().getDefaultDisplay().getWidth();
		bizPresenter = new BizApi(this, this);
		// The request goes out before the adapter is built, and the empty view stays in state 0
		// until a callback changes it.
		bizPresenter.getBrandList(((MainApplication) getApplication())
				.getCurrentCity());
		emptyView.setVisibility(View.VISIBLE);
		emptyView.switchStat(0);
		// Each column is one third of the display width less 20 dip. On a 1080 px display where
		// dp2px returns 60, that is (1080 - 60) / 3 = 340 px.
		brandAdapter = new BrandGridAdapter(this, brandList,
				(width - (DensityUtil.dp2px(this, 20.0F))) / 3);

	}

	@Override
	public void bindData() {
		// Uses the adapter created in initData, so it needs initData to have run first.
		gridView.setAdapter(brandAdapter);

	}

	@Override
	public void bindListeners() {
		gridView.setOnItemClickListener(new ReservationItemClickListener(this));
		backLayout.setOnClickListener(new ReservationFinishListener(this));
		emptyView.setonReloadListener(new ReservationRetryListener(this));

	}

}
