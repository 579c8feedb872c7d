/*
 * Lists the users who gave flowers to one entry, identified by the intent's "fmsid" extra, twenty
 * per page. initData sends the page-0 request. Each non-empty getSegmentFlowers response appends
 * users and advances pageIndex; an empty one shows the empty state on page 0 or ends load-more on
 * later pages. followUser responses update one row's reverse value, with a loading dialog shown
 * from onStart to onFinish. onActivityResult applies a returned reverse value to rows whose uid
 * equals targetUid.
 */
package com.fenrirel.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.adapter.UserRelationShipAdapter;
import com.fenrirel.api.FoodMemoryApi;
import com.fenrirel.app.MainApplication;
import com.fenrirel.customview.DragListView;
import com.fenrirel.customview.ListViewEmptyView;
import com.fenrirel.models.SegmentFlowerData;
import com.fenrirel.models.UserRelationShip;
import com.fenrirel.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注鲜花界面
 */
public class SegmentFollowPersonActivity extends BaseActivity {

	private DragListView listView;
	private UserRelationShipAdapter adapter;

	private List<UserRelationShip> userList = new ArrayList<UserRelationShip>();

	private LinearLayout backLayout;

	ListViewEmptyView emptyView;

	// 关注 & 粉丝
	private TextView fansTab;
	private TextView attentionTab;

	FoodMemoryApi followPresenter;
	/**
	 * Counts non-empty pages received. At 0, an empty response shows empty-view state 1 and an
	 * error skips completeLoadMore.
	 */
	int pageIndex;
	int pageSize = 20;
	String fmsId;

	/**
	 * Starts at 0; onActivityResult updates only rows whose user uid equals this value.
	 */
	int targetUid = 0;

	@Override
	public void initViews() {
		inflateContent(R.layout.activity_followperson);
		listView = (DragListView) findViewById(R.id.listview_activity_followperson);
		setTitleBarLayout(R.layout.titlebar_segmentfollowperson_activity);

		backLayout = (LinearLayout) findViewById(R.id.linear_title_followperson_back);
		emptyView = (ListViewEmptyView) findViewById(R.id.listviewEmptyView_activity_followperson);

		fansTab = (TextView) findViewById(R.id.titlebar_fans_followperson);
		attentionTab = (TextView) findViewById(R.id.titlebar_attention_followperson);
	}

	@Override
	public void initData() {

		// getExtras() and the "fmsid" extra are read without a fallback, so the launching intent
		// must carry them.
		fmsId = getIntent().getExtras().getString("fmsid");

		followPresenter = new FoodMemoryApi(this, this);
		// Requests the first page: pageIndex 0 with 20 rows.
		followPresenter.getSegmentFlowers(fmsId, pageSize, pageIndex);

		fansTab.setVisibility(View.VISIBLE);
		attentionTab.setVisibility(View.GONE);

		adapter = new UserRelationShipAdapter(this, userList, this);
	}

	@Override
	public void bindData() {
		emptyView.setVisibility(View.VISIBLE);
		emptyView.switchStat(0);
		listView.setAdapter(adapter);
	}

	@Override
	public void bindListeners() {
		listView.setRefreshableAndLoadMoreable(false, true);
		listView.setOnRefreshAndLoadMoreListener(new FollowPersonCallbackAdapter(this));
		listView.setOnItemClickListener(new FollowPersonItemClickListener2(this));
		emptyView.setonReloadListener(new FollowPersonTabListener(this));
		backLayout.setOnClickListener(new FollowPersonBackListener(this));
	}

	@Override
	public void onSuccess(String action, Object data) {
		super.onSuccess(action, data);

		if (action.equals("getSegmentFlowers")) {
			// 获取朵花列表
			List<UserRelationShip> segmentFlower = ((SegmentFlowerData) data).getUser();

			if (!segmentFlower.isEmpty()) {
				pageIndex++;
				userList.addAll(segmentFlower);
				adapter.notifyDataSetChanged();
				listView.completeLoadMore();
			} else {
				// 数据为空

				// 显示空布局
				if (pageIndex == 0) {
					emptyView.switchStat(1);
				} else {
					listView.noMore();
				}
			}
		} else if (action.equals("followUser")) {
			String result = (String) data;

			if (result != null) {
				// The row index comes from the application's pendingCount. The result string must
				// be numeric, otherwise Integer.parseInt throws NumberFormatException.
				userList.get(((MainApplication) getApplication()).pendingCount).setReverse(Integer.parseInt(result));
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onFinish(String action, Object data) {
		super.onFinish(action, data);

		if (action.equals("getSegmentFlowers")) {
			// 获取朵花列表
			if (adapter.getCount() == 0) {
				emptyView.setVisibility(View.VISIBLE);
			} else {
				emptyView.setVisibility(View.GONE);
			}
		} else if (action.equals("followUser")) {
			((MainApplication) getApplication()).sessionFlag = false;
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		}
	}

	@Override
	public void onError(String action, Object data) {
		super.onError(action, data);
		if (action.equals("getSegmentFlowers")) {
			// 获取朵花列表
			emptyView.switchStat(2);
			// completeLoadMore is called only past the first page, when a load-more footer can be
			// active.
			if (pageIndex != 0) {
				listView.completeLoadMore();
			}
		}
	}

	private AlertDialog loadingDialog;

	@Override
	public void onStart(String action, Object data) {
		super.onStart(action, data);

		if (action.equals("followUser")) {
			loadingDialog = DensityUtil.showLoadingDialog(SegmentFollowPersonActivity.this);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 0x1111 && data != null) {
			// -2 marks an absent "reverse" extra, in which case no row changes; the adapter is
			// still notified.
			int reverse = data.getIntExtra("reverse", -2);
			if (reverse != -2) {
				for (UserRelationShip user : userList) {
					if (user.getUser().getUid() == targetUid) {
						user.setReverse(reverse);
					}
				}
			}
			adapter.notifyDataSetChanged();
		}
	}
}
