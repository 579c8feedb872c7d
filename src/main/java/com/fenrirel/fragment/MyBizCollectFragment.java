/*
 * Paged list of followed bizs with pull-to-refresh, load-more, an empty view and long-press
 * unfollow. Listener classes call bizService.getFollowBizList or postBizAction. BizApi reports
 * back through onStart, onSuccess, onError and onFinish, tagged "getFollowBizListRefrsh",
 * "getFollowBizListMore" or "bizAction_del". page counts the pages loaded so far, and
 * selectedPosition carries the long-pressed index to the delete success.
 */
package com.fenrirel.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrirel.R;
import com.fenrirel.adapter.BizSimpleAdapter;
import com.fenrirel.api.BizApi;
import com.fenrirel.customview.DragListView;
import com.fenrirel.customview.ListViewEmptyView;
import com.fenrirel.models.Biz;
import com.fenrirel.models.BizWithDis;
import com.fenrirel.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class MyBizCollectFragment extends BaseFragment {
	private BizSimpleAdapter adapter;
	private ListViewEmptyView emptyView;
	/**
	 * Starts at 0, so the first onActivityCreated always triggers a refresh; it is updated only
	 * when a refresh finishes.
	 */
	private long lastRefreshTime;
	private DragListView listView;
	/**
	 * Shared with the adapter and with the listener classes, which read it by index.
	 */
	List<Biz> bizList;
	BizApi bizService;
	/**
	 * Reset to 0 by refresh and incremented once per non-empty page.
	 */
	int page;
	int pageSize;
	/**
	 * -1 until a row is long-pressed.
	 */
	int selectedPosition;
	/**
	 * Loading dialog shown while a "bizAction_del" request runs.
	 */
	private AlertDialog unfollowDialog;

	public MyBizCollectFragment() {
		bizList = new ArrayList<>();
		pageSize = 15;
		selectedPosition = -1;
		lastRefreshTime = 0L;
	}

	@Override
	public void bindListeners() {
		listView.setRefreshableAndLoadMoreable(true, true);
		listView.setOnRefreshAndLoadMoreListener(new BizListRefreshListener(
				this));
		emptyView
				.setonReloadListener(new BizListReloadListener((this)));
		listView.setOnItemClickListener(new BizListItemClickListener((this)));
		listView.setOnItemLongClickListener(new BizListItemLongClickListener(
				(this)));
	}

	@Override
	public void findViews() {
		// Views come from getView, the layout returned by onCreateView, which exists by
		// onActivityCreated.
		emptyView = ((ListViewEmptyView) this.getView().findViewById(
				R.id.listviewEmpty));
		listView = ((DragListView) this.getView().findViewById(
				R.id.listview_activity_mybizfavorite));
	}

	@Override
	public void initData() {
		bizService = new BizApi(this.getActivity(), this);
		// The adapter holds bizList itself, so each change below is followed by
		// notifyDataSetChanged.
		adapter = new BizSimpleAdapter(this.getActivity(), this.bizList);
	}

	@Override
	public void inflateTitleBar() {
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// refresh automatically when the last refresh is older than ten minutes
		if (System.currentTimeMillis() - lastRefreshTime > 600000L) {
			listView.clickRefresh();
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_mycollect_biz, container, false);
	}

	@Override
	public void onError(String type, Object result) {
		super.onError(type, result);
		// The empty view switches state only when no rows are shown; a load-more failure also ends
		// the loading footer.
		if (bizList.size() == 0) {
			emptyView.switchStat(2);
		}
		if (type.equals("getFollowBizListMore")) {
			listView.completeLoadMore();
		}

	}

	@Override
	public void onFinish(String type, Object result) {
		super.onFinish(type, result);
		if (type.equals("getFollowBizListRefrsh")) {
			listView.completeRefresh();
			lastRefreshTime = System.currentTimeMillis();
			if (bizList.size() == 0) {
				// 0 is View.VISIBLE and 8 is View.GONE: the empty view shows exactly when the
				// refreshed list has no rows.
				emptyView.setVisibility(0);
			} else {
				emptyView.setVisibility(8);
			}
		} else if (!type.equals("getFollowBizListMore")) {
			// Closes the dialog opened in onStart and drops the reference so a later delete opens
			// a new one.
			if (type.equals("bizAction_del") && unfollowDialog != null) {
				unfollowDialog.dismiss();
				unfollowDialog = null;
			}
		}

	}

	@Override
	public void onStart(String type, Object result) {
		super.onStart(type, result);
		if (type.equals("bizAction_del")) {
			unfollowDialog = DensityUtil.showLoadingDialog(this.getActivity());
		}

	}

	@Override
	public void onSuccess(String type, Object result) {
		super.onSuccess(type, result);
		if (type.equals("getFollowBizListRefrsh")) {
			new ArrayList<>();
			List list = (List) result;
			bizList.clear();
			// Example with pageSize 15: a refresh returning 15 sets page to 1; load-more asks for
			// page 1 and, on 15 more, sets page 2. An empty result calls noMore and leaves page as
			// is.
			if (list.isEmpty()) {
				emptyView.switchStat(1);
			} else {
				++page;
				// Each BizWithDis is unwrapped to its Biz before being added.
				for (BizWithDis bizWithDis : (List<BizWithDis>) list) {
					bizList.add(bizWithDis.getBiz());
				}
			}

			adapter.notifyDataSetChanged();
		} else if (type.equals("getFollowBizListMore")) {
			new ArrayList<>();
			List list = (List) result;
			if (!list.isEmpty()) {
				++page;
				for (BizWithDis bizWithDis : (List<BizWithDis>) list) {
					bizList.add(bizWithDis.getBiz());
				}

				listView.completeLoadMore();
			} else {
				listView.noMore();
			}

			adapter.notifyDataSetChanged();
		} else if (type.equals("bizAction_del")) {
			// Removes the long-pressed row by index, so bizList must not be reordered between the
			// long press and this success.
			bizList.remove(selectedPosition);
			adapter.notifyDataSetChanged();
		}

	}

	@Override
	public void bindAdapter() {
		this.listView.setAdapter(this.adapter);
	}
}
