/*
 * Lists the businesses of one brand in a city, taken from the "city" and "bbid" intent extras.
 * initData sends one business search for that brand and builds the adapter over bizList. onSuccess
 * unpacks the "bizlist" entry of the response map into bizList and refreshes the list. The empty
 * view is in state 0 while loading, state 1 on an empty page and state 2 on error, and it is
 * hidden once the adapter holds any item.
 */
package com.fenrirel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fenrirel.R;
import com.fenrirel.adapter.BizSummaryAdapter;
import com.fenrirel.api.BizApi;
import com.fenrirel.customview.ListViewEmptyView;
import com.fenrirel.models.Biz;
import com.fenrirel.models.BizWithDis;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReservationParticularsActivity extends BaseActivity implements
		View.OnClickListener {
	private ListView listView;
	/**
	 * Left at its default 0, so the search in initData asks for page 0 of 20 items.
	 */
	private int page;
	private int pageSize = 20;
	BizApi bizPresenter;
	List<Biz> bizList = new ArrayList<Biz>();
	private Bundle extras;
	private String city;
	String bizBrandId;
	private LinearLayout backLayout;
	private BizSummaryAdapter bizAdapter;
	ListViewEmptyView emptyView;

	@Override
	public void onSuccess(String tag, Object response) {
		super.onSuccess(tag, response);
		if (tag.equals("searchBiz_isNew") ) {
			Map map = (Map) response;
			List<BizWithDis> list = (List<BizWithDis>) map.get("bizlist");
			// Distance, good ratio and recommendation are held on the wrapper, so they are copied
			// onto each Biz before it is added; the adapter only ever sees Biz objects.
			for (BizWithDis bizwithDis : list) {
				bizwithDis.getBiz().setDis(bizwithDis.getDis());
				bizwithDis.getBiz().setGoodratio(bizwithDis.getGoodratio());
				bizwithDis.getBiz().setGourmetrecommend(bizwithDis.getGourmetrecommend());
				bizList.add(bizwithDis.getBiz());
			}
			// An empty page sets the empty view to state 1, and the adapter is still notified
			// below.
			if (list.isEmpty()) {
				emptyView.switchStat(1);
			}
			bizAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onFinish(String tag, Object response) {
		super.onFinish(tag, response);
		if (tag.equals("searchBiz_isNew")) {
			// Uses the adapter's total count, so earlier results keep the empty view hidden even
			// after an empty page.
			if (bizAdapter.getCount() == 0) {
				emptyView.setVisibility(View.VISIBLE);
			} else {
				emptyView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onError(String tag, Object response) {
		super.onError(tag, response);
		if (tag.equals("searchBiz_isNew")) {
			emptyView.switchStat(2);
		}
	}

	@Override
	public void initViews() {
		inflateContent(R.layout.activity_reservation_particulars);
		setTitleBarLayout(R.layout.titlebar_reservation_particulars_activity);
		listView = (ListView) findViewById(R.id.listview_activity_reservation_particulars);
		emptyView = (ListViewEmptyView) findViewById(R.id.EmptyView_activity_reservation_particulars);
		backLayout = (LinearLayout) findViewById(R.id.titlebar_register_activity_back);
	}

	@Override
	public void bindData() {
		listView.setAdapter(bizAdapter);

	}

	@Override
	public void initData() {
		extras = getIntent().getExtras();
		// Without extras, both city and bizBrandId stay null and are passed to searchBiz as null.
		if (extras != null) {
			city = extras.getString("city");
			bizBrandId = extras.getString("bbid");
		}

		bizPresenter = new BizApi(this, this);
		// Brand details are requested only when a brand id came in the extras; no tag for that
		// response is handled in onSuccess here.
		if (bizBrandId != null) {
			bizPresenter.getBizInfo(bizBrandId);

		}

		bizPresenter = new BizApi(this, this);
		
		// Only city, bizBrandId, page and pageSize vary; every other argument is a fixed literal.
		bizPresenter.searchBiz(
				city, 
				bizBrandId, 
				"", "", "", 0,"",  
				"0", "0", 
				page,
				pageSize, 
				null, null, 
				true, 
				false, 
				-1.0F, 
				-1.0F, 
				true);
		// The adapter is built after the request is sent and wraps bizList, the same list that
		// onSuccess fills.
		bizAdapter = new BizSummaryAdapter(this, bizList);
		emptyView.setVisibility(View.VISIBLE);
		emptyView.switchStat(0);
	}

	@Override
	public void bindListeners() {
		listView.setOnItemClickListener(new ReservationParticularsItemClickListener(
				this));
		emptyView.setonReloadListener(new ReservationParticularsRetryListener(
				this));
		backLayout
				.setOnClickListener(new ReservationParticularsFinishListener(
						this));

	}

	@Override
	public void onClick(View v) {

	}

}
