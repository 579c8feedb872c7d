/*
 * Shows the user's book orders as a paged list that loads further pages on demand. pageIndex
 * counts pages already received and rises by one after each non-empty page of up to pageSize
 * orders, which are appended to the list the adapter wraps. Replies tagged "getBookOrderList"
 * update the list, the load-more footer and the empty view, whose visibility onFinish sets from
 * the adapter's count. An edited order returned under request code 1 replaces its entry in place.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.fenrirel.R;
import com.fenrirel.adapter.OrderListAdapter;
import com.fenrirel.api.OrderApi;
import com.fenrirel.customview.DragListView;
import com.fenrirel.customview.ListViewEmptyView;
import com.fenrirel.models.Order;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity {
	OrderApi orderPresenter;
	private LinearLayout backLayout;
	private ListViewEmptyView emptyView;
	private DragListView orderListView;
	private List<Order> orders = new ArrayList<Order>();
	private OrderListAdapter orderAdapter;
	int pageIndex;
	int pageSize = 15;

	@Override
	public void onSuccess(String tag, Object obj) {
		super.onSuccess(tag, obj);
		if (tag.equals("getBookOrderList")) {
			// 获取订单列表
			List<Order> orderList = (List<Order>) obj;
			// An empty first page means there are no orders; an empty later page means the list
			// has ended, so loading more is stopped.
			if (orderList.isEmpty()) {
				// 显示空信息
				if (pageIndex != 0) {
					orderListView.noMore();
				}
				emptyView.switchStat(1);
			} else {
				if (pageIndex != 0) {
					orderListView.completeLoadMore();
				}
				// Incremented only when rows arrive, so an empty or failed page requests the same
				// index again next time.
				pageIndex++;
				orders.addAll(orderList);
				orderAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onFinish(String tag, Object obj) {
		super.onFinish(tag, obj);
		if (tag.equals("getBookOrderList")) {
			if (orderAdapter.getCount() == 0) {
				emptyView.setVisibility(View.VISIBLE);
			} else {
				emptyView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onError(String tag, Object obj) {
		super.onError(tag, obj);
		if (tag.equals("getBookOrderList")) {
			// State 2 marks a failed load; the view stays visible only when no rows are shown.
			emptyView.switchStat(2);
			if (pageIndex != 0) {
				orderListView.completeLoadMore();
			}
			if (orderAdapter.getCount() == 0) {
				emptyView.setVisibility(View.VISIBLE);
			} else {
				emptyView.setVisibility(View.GONE);
			}
		}
	}

	// 标题栏
	@Override
	public void initViews() {
		setTitleBarLayout(R.layout.titlebar_myorder_activity);
		inflateContent(R.layout.activity_my_order);
		orderListView = (DragListView) findViewById(R.id.listview_activity_myorder);
		// 标题栏-返回布局
		backLayout = (LinearLayout) findViewById(R.id.titlebar_myorder_activity_back);
		emptyView = (ListViewEmptyView) findViewById(R.id.listviewEmpty_activity_myorder);
	}

	@Override
	public void loadData() {
		orderPresenter = new OrderApi(this, this);
		// 加载数据
		emptyView.setVisibility(View.VISIBLE);
		emptyView.switchStat(0);
		orderPresenter.loadBookOrders(pageIndex, pageSize);
		orderAdapter = new OrderListAdapter(this, orders);
	}

	@Override
	public void initData() {
		orderListView.setAdapter(orderAdapter);

	}

	@Override
	public void bindListeners() {
		// Pull-to-refresh is off and load-more is on.
		orderListView.setRefreshableAndLoadMoreable(false, true);
		orderListView
				.setOnRefreshAndLoadMoreListener(new OrderListRetryCallback(
						this));
		orderListView.setOnItemClickListener(new OrderItemClickListener(this));
		backLayout.setOnClickListener(new FinishOrderActivityListener(this));
		emptyView.setonReloadListener(new OrderReloadCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
			// A missing position defaults to -1 and, like any index outside the list or a null
			// order, leaves the list untouched.
			int position = data.getIntExtra("position", -1);
			Order order = (Order) data.getSerializableExtra("order");
			if (position >= 0 && position < orders.size() && order != null) {
				orders.set(position, order);
				orderAdapter.notifyDataSetChanged();
			}
		}
	}
}
