/*
 * Lists the user's red envelopes twenty at a time in a DragListView with load-more paging.
 * refreshList and loadMore request page pageIndex under two job tags, and onSuccess tells the
 * replies apart by tag. A refresh reply replaces the shared redEnvelopes list, or swaps in the
 * no-data view when empty; a load-more reply appends or tells the list there is nothing more. The
 * adapter is built in initData around that same list, so editing it and calling
 * notifyDataSetChanged is what updates the screen.
 */
package com.fenrirel.activity;

import android.view.View;

import com.fenrirel.R;
import com.fenrirel.adapter.RedEnvelopeAdapter;
import com.fenrirel.api.AccountApi;
import com.fenrirel.customview.DragListView;
import com.fenrirel.customview.ListViewEmptyView;
import com.fenrirel.models.RedEnvelope;

import java.util.ArrayList;
import java.util.List;

public class MyRedEnvelopesAcitivity extends BaseActivity{

	private DragListView listView;
	private View backView;
	ListViewEmptyView emptyView;
	private View contentView,noDataView;
	private RedEnvelopeAdapter redEnvelopeAdapter;
	/**
	 * pageIndex starts at 0 and grows by one on every non-null reply, even an empty one. The first
	 * refresh asks for page 0 of size 20, and the next load-more asks for page 1.
	 */
	private int pageIndex, pageSize = 20;
	List<RedEnvelope> redEnvelopes = new ArrayList<RedEnvelope>();
	private AccountApi redEnvelopeApi;// 红包接口
	final void refreshList() {
		redEnvelopeApi.fetchList(pageIndex, pageSize, "getMyRedEnvelope_refrush");
		// The empty view is shown in state 0 while the request is pending; any successful reply
		// hides it again.
		emptyView.switchStat(0);
        emptyView.setVisibility(View.VISIBLE);
	}
	
	final void loadMore() {
		redEnvelopeApi.fetchList(pageIndex, pageSize, "getMyRedEnvelope_more");
	}
	
	@Override
	public void onSuccess(String job, Object data) {
		super.onSuccess(job, data);
		emptyView.setVisibility(View.GONE);
		if(job.equals("getMyRedEnvelope_refrush") ){//redEnvelope跟新
				// The unchecked cast assumes the API delivers a List<RedEnvelope> for this tag; a
				// null reply changes nothing, including pageIndex.
				List<RedEnvelope> list = (List<RedEnvelope>) data;
				if (list != null) {
					pageIndex++;
					if (!list.isEmpty()) {
						redEnvelopes.clear();
						redEnvelopes.addAll(list);
						if (redEnvelopeAdapter != null) {
							redEnvelopeAdapter.notifyDataSetChanged();
						}
						
					} else {
						// An empty first page leaves the old list untouched and replaces the
						// content area with the no-data view.
						noDataView.setVisibility(View.VISIBLE);
						contentView.setVisibility(View.GONE);
					}
				}
			}else if( job.equals("getMyRedEnvelope_more")){
				List<RedEnvelope> list = (List<RedEnvelope>) data;
				if (list != null) {
					pageIndex++;
					if (!list.isEmpty()) { // 追加
						redEnvelopes.addAll(list);
						if (redEnvelopeAdapter != null) {
							redEnvelopeAdapter.notifyDataSetChanged();
						}
						listView.completeLoadMore();
					} else { // 没有数据
						// An empty load-more page marks the list as exhausted instead of ending
						// the loading footer normally.
						listView.noMore();
					}
				}
		}
		
	}
	@Override
	public void onFinish(String job, Object data) {
		super.onFinish(job, data);
	}
	@Override
	public void onError(String action, Object data) {
		super.onError(action, data);
		// Only refresh failures show the error state; load-more failures only end the loading footer.
		if (action.equals("getMyRedEnvelope_refrush") ) {
			emptyView.switchStat(2);
			emptyView.setVisibility(View.VISIBLE);
		} else if (action.equals("getMyRedEnvelope_more")) {
			listView.completeLoadMore();
		}
	}
	
	@Override
	public void initViews() {
		inflateContent(R.layout.activity_myinfo_redenvelope);
		setTitleBarLayout(R.layout.titlebar_myinfo_redenvelope);
		backView=getTitleBar().findViewById(R.id.linear_myinfo_redenvelope_back);
		emptyView=(ListViewEmptyView)findViewById(R.id.myredenvelope_listviewEmpty_view);
		listView=(DragListView)findViewById(R.id.myredenvelope_listview);
		emptyView.setVisibility(View.GONE);
		contentView=findViewById(R.id.redenvelope_content_view);
		noDataView=findViewById(R.id.redenvelope_nodate_view);
		noDataView.setVisibility(View.GONE);
		
	}

	@Override
	public void initData() {
		// listview
		redEnvelopeAdapter=new RedEnvelopeAdapter(this, redEnvelopes);
		//api
		redEnvelopeApi=new AccountApi(this, this);
		// The first page is requested as soon as the API exists.
		refreshList();
	}

	@Override
	public void bindData() {
		listView.setAdapter(redEnvelopeAdapter);
	}

	@Override
	public void bindListeners() {
		backView.setOnClickListener(new FinishRedEnvelopesListener(this));
		listView.setRefreshableAndLoadMoreable(false, true);
		listView.setOnRefreshAndLoadMoreListener(new RedEnvelopesReloadCallback(this));
		listView.setOnItemClickListener(new RedEnvelopeItemClickListener(this));
		emptyView.setonReloadListener(new RedEnvelopesRetryCallback(this));
		noDataView.setOnClickListener(new OpenPromotionBizListener(this));
	}

	
	
	
}
