/*
 * Lists businesses in the current city around the device's location, 20 per request, with the
 * nearest data coming from a location fix. Each location fix calls refreshList, which empties the
 * list, resets to page 0 and starts a new search. loadNextPage asks for the page number held in
 * pageNo. onSuccess handles a fresh result ("searchBiz_isNew") by replacing the list, and a
 * further page ("searchBiz_isMore") by appending to it. pageNo advances only when a page actually
 * contains items. bizList is shared with the adapter, so every change to it is followed by
 * notifyDataSetChanged.
 */
package com.fenrirel.activity;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.fenrirel.R;
import com.fenrirel.adapter.BizSimpleAdapter;
import com.fenrirel.api.BizApi;
import com.fenrirel.app.MainApplication;
import com.fenrirel.customview.DragListView;
import com.fenrirel.customview.ListViewEmptyView;
import com.fenrirel.models.Biz;
import com.fenrirel.models.BizWithDis;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PromotionBizActivity extends BaseActivity {

	private View backView;
	private TextView titleView;
	private DragListView listView;
	private BizSimpleAdapter adapter;
	ListViewEmptyView emptyView;
	private String cityId = "";
	private double latitude;//纬度
	private double longitude;//经度
	/**
	 * Number of businesses requested per page.
	 */
	private int pageSize = 20;
	/**
	 * Counts the non-empty pages received since the last refresh. After the first page arrives it
	 * is 1, so the next loadNextPage requests page 1.
	 */
	private int pageNo;//分页
	private BizApi bizRequester;
	List<Biz> bizList = new ArrayList<Biz>();
	private AlertDialog loadingDialog;


	/**
	 * Clearing and notifying before the request makes the list show empty while the new search
	 * runs.
	 */
	final void refreshList() {
		bizList.clear();
		pageNo = 0;
		//清空列表数据源，同时更新adapter数据
		adapter.notifyDataSetChanged();
		//城市名，空剩余参数，经度，纬度，分页，分页大小
		bizRequester.searchBiz(cityId, "", "", "", "", 1, "", longitude
						+ "", latitude + "", pageNo, pageSize, null, null, true,
				true, -1, -1, true);
	}
	
	/**
	 * Uses pageNo as already advanced by onSuccess, so it never asks again for a page it already
	 * received.
	 */
	final void loadNextPage() {
		//更新adapter数据，加载下一页
		adapter.notifyDataSetChanged();
		bizRequester.searchBiz(cityId, "", "", "", "", 1, "", longitude
						+ "", latitude + "", pageNo, pageSize, null, null, true,
				true, -1, -1, false);
	}
	/**
	 * 重写BaseActivity中onLocationReceived，记录经纬度并重新搜索
	 */
	@Override
	protected void onLocationReceived(BDLocation location) {
		super.onLocationReceived(location);
		// Both coordinates are sent to the search as strings built by concatenation, for example
		// 116.4 becomes "116.4".
		longitude = location.getLongitude();
		latitude = location.getLatitude();
		// Every new fix discards the pages loaded so far and starts over from page 0.
		refreshList();
	}
	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(String action, Object result) {
		super.onSuccess(action, result);
		//判断请求名是否为searchBiz_isNew
		if (action.equals("searchBiz_isNew")) {
			// The result must be a map whose "bizlist" entry holds a list. A missing entry would
			// leave bizWithDisCells null.
			Map<String, Object> map = (Map<String, Object>) result;
			List<BizWithDis> bizWithDisCells = (List<BizWithDis>) map
					.get("bizlist");
			if (!bizWithDisCells.isEmpty()) {
				// Clearing again means the fresh result replaces any rows added since refreshList
				// ran, instead of stacking on them.
				bizList.clear();
				pageNo++;
				for (BizWithDis bizWithDis : bizWithDisCells) {
					// The distance, good ratio and recommendation are copied from the wrapper onto
					// the Biz, because the adapter only sees the Biz objects.
					bizWithDis.getBiz().setDis(bizWithDis.getDis());
					bizWithDis.getBiz().setGoodratio(bizWithDis.getGoodratio());
					bizWithDis.getBiz().setGourmetrecommend(bizWithDis.getGourmetrecommend());
					bizList.add(bizWithDis.getBiz());
				}
				emptyView.setVisibility(View.GONE);
				emptyView.switchStat(-1);
			} else {
				emptyView.setVisibility(View.VISIBLE);
				emptyView.switchStat(1);
			}
			adapter.notifyDataSetChanged();
		} else if (action.equals("searchBiz_isMore")) {
			Map<String, Object> map = (Map<String, Object>) result;
			List<BizWithDis> bizWithDisCells = (List<BizWithDis>) map
					.get("bizlist");
			if (!bizWithDisCells.isEmpty()) {
				pageNo++;
				for (BizWithDis bizWithDis : bizWithDisCells) {
					bizWithDis.getBiz().setDis(bizWithDis.getDis());
					bizWithDis.getBiz().setGoodratio(bizWithDis.getGoodratio());
					bizWithDis.getBiz().setGourmetrecommend(bizWithDis.getGourmetrecommend());
					bizList.add(bizWithDis.getBiz());
				}
				listView.completeLoadMore();
			} else {
				// An empty page leaves pageNo unchanged and tells the list there is nothing more
				// to load.
				listView.noMore();
			}
			adapter.notifyDataSetChanged();
		}

	}
	
	@Override
	public void onFinish(String action, Object result) {
		super.onFinish(action, result);
		if (action.equals("searchBiz_isNew")) {
			// Visibility is recomputed from the list size once the request ends, whichever way it
			// ended.
			if (bizList.size() == 0) {
				emptyView.setVisibility(View.VISIBLE);
			} else {
				emptyView.setVisibility(View.GONE);
			}
		}
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}
	
	@Override
	public void onError(String action, Object result) {
		super.onError(action, result);
		if (action.equals("searchBiz_isNew")) {
			emptyView.switchStat(2);
		} else if (action.equals("searchBiz_isMore")) {
			// Ending the load-more state lets the user try again. Because pageNo was not advanced,
			// the retry asks for the same page.
			listView.completeLoadMore();
		}
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}
	
	@Override
	public void onStart(String action, Object result) {
		super.onStart(action, result);

	}
	
	
	@Override
	public void initViews() {
		setTitleBarLayout(R.layout.titlebar_promotionbiz);
		/**设置包含内容的layout*/
		inflateContent(R.layout.activity_promotionbiz);
		titleView = (TextView) findViewById(R.id.title_tv);
		backView = findViewById(R.id.linear_promotionbiz_back);
		listView = (DragListView) findViewById(R.id.listview_fragment_restauran);
		emptyView = (ListViewEmptyView) findViewById(R.id.listviewEmpty_fragment_restuant);
	

	}

	@Override
	public void initData() {
		//是否要进行百度定位
		setNeedLocation(true);
		// The title extra is optional. When it is missing or empty, the layout's own title stays.
		String title = getIntent().getStringExtra("title");
		if (!TextUtils.isEmpty(title)) {
			titleView.setText(title);
		}
		//得到Application城市名
		cityId = ((MainApplication) getApplication()).getCurrentCity();
		bizRequester = new BizApi(this, this);
		adapter = new BizSimpleAdapter(this, bizList);
		// State 0 is shown until the first location fix produces results.
		emptyView.switchStat(0);
		emptyView.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void bindData() {
		//进行绑定数据源
		listView.setAdapter(adapter);
			}

	@Override
	public void bindListeners() {
		backView.setOnClickListener(new PromotionBackListener(this));
		emptyView.setonReloadListener(new PromotionRetryListener(this));
		// Pull-to-refresh is off and load-more is on. A full refresh happens only through a
		// location fix or the empty view's reload listener.
		listView.setRefreshableAndLoadMoreable(false, true);
		listView.setOnRefreshAndLoadMoreListener(new PromotionCallback(this));
		listView.setOnItemClickListener(new PromotionItemClickListener(this));
	}

}
