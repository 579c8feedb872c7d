/*
 * Shows one user's fans list or following list as a paged list, chosen by the "uid" and "isfans"
 * extras, and reacts to tagged UserApi callbacks. initData asks for page 0 and shows the matching
 * title tab. Each non-empty reply is appended to relationList and advances page, while an empty
 * reply shows the empty state on the first page or ends load-more on later pages. A "followUser"
 * reply rewrites the row whose index is in MainApplication.pendingCount, and onActivityResult
 * applies a returned "reverse" value to rows matching targetUid.
 */
package com.fenrirel.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.adapter.UserRelationShipAdapter;
import com.fenrirel.api.UserApi;
import com.fenrirel.app.MainApplication;
import com.fenrirel.customview.DragListView;
import com.fenrirel.customview.ListViewEmptyView;
import com.fenrirel.models.UserRelationShip;
import com.fenrirel.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class FollowPersonActivity extends BaseActivity{
	private DragListView listView;
	ListViewEmptyView emptyView;
	private LinearLayout backLayout;
	private TextView followingTab;
	private TextView fansTab;
	private UserRelationShipAdapter adapter;
	UserApi presenter;
	/**
	 * The same list object is handed to the adapter in initData, so rows are added by appending
	 * here and then notifying the adapter.
	 */
	private List<UserRelationShip> relationList=new ArrayList<UserRelationShip>();
	String uid;
	boolean isFans;
	/**
	 * Zero-based index of the next page to request; it only grows on a non-empty reply, so page==0
	 * means nothing has loaded yet, e.g. after two full pages it is 2.
	 */
	int page;
	int pageSize=20;//默认20条分页
	private AlertDialog loadingDialog;
	/**
	 * Starts at 0 and is only compared in onActivityResult to pick which rows receive the returned
	 * reverse value.
	 */
	int targetUid=0;
	@Override
	public void onSuccess(String tag, Object result) {
		super.onSuccess(tag, result);
		if (tag.equals("getFansList")) {
			List<UserRelationShip> mlist=(List<UserRelationShip>)result;
			// An empty reply means different things by page: on page 0 there are no relations at
			// all (empty state 1), on a later page the list is exhausted (noMore).
			if(mlist.isEmpty()){
				if(page==0){
					//第一页就没有数据，显示空提示
					emptyView.switchStat(1);
				}else {
					//加载下一页的时候，并且数据为空
					listView.noMore();
				}
			}else {
				//有数据的情况下
				page++;
				// page was advanced just above, so an empty or failed reply leaves the index
				// unchanged.
				relationList.addAll(mlist);
				adapter.notifyDataSetChanged();
				listView.completeLoadMore();
			}
		}else if (tag.equals("getFollewList")) {
			List<UserRelationShip> mlist=(List<UserRelationShip>)result;
			if(mlist.isEmpty()){
				if(page==0){
					//第一页就没有数据，显示空提示
					emptyView.switchStat(1);
				}else {
					//加载下一页的时候，并且数据为空
					listView.noMore();
				}
			}else {
				//有数据的情况下
				page++;
				relationList.addAll(mlist);
				listView.completeLoadMore();
				adapter.notifyDataSetChanged();
			}
		}else if (tag.equals("followUser")) {
			String isSuc=(String)result;
			if(isSuc!=null){
			// The row to update is the index stored in MainApplication.pendingCount. The reply
			// string is parsed as that row's new reverse value, so it must be numeric.
			int pos=((MainApplication)getApplication()).pendingCount;
			// pendingCount must still be a valid index into relationList, or get() throws before
			// the adapter is notified.
			relationList.get(pos).setReverse(Integer.parseInt(isSuc));
			adapter.notifyDataSetChanged();
		 }
		}
		
	}

	@Override
	public void onFinish(String tag, Object result) {
		super.onFinish(tag, result);
		if (tag.equals("getFansList")) {
			// Visibility follows the adapter's row count, not the reply, so a failed later page
			// keeps earlier rows visible.
			if(adapter.getCount()==0){
				emptyView.setVisibility(View.VISIBLE);
			}else {
				emptyView.setVisibility(View.GONE);
			}
		}else if (tag.equals("getFollewList")) {
			if(adapter.getCount()==0){
				emptyView.setVisibility(View.VISIBLE);
			}else {
				emptyView.setVisibility(View.GONE);
			}
		}else if (tag.equals("followUser")) {
			((MainApplication)getApplication()).sessionFlag=false;
			if(loadingDialog!=null&&loadingDialog.isShowing()){
				loadingDialog.dismiss();
			}
		}
	}

	@Override
	public void onError(String tag, Object result) {
		super.onError(tag, result);
		if (tag.equals("getFansList")) {
			// Error state 2 is set on every failure, but the load-more footer is only released
			// when a later page was being fetched.
			emptyView.switchStat(2);
			if(page!=0){
				listView.completeLoadMore();
			}
		}else if (tag.equals("getFollewList")) {
			emptyView.switchStat(2);
			if(page!=0){
				listView.completeLoadMore();
			}
		}
	}

	@Override
	public void onStart(String tag, Object result) {
		super.onStart(tag, result);
		if(tag.equals("followUser")){
			// The dialog is kept in a field so onFinish can dismiss it once the follow request
			// ends.
			loadingDialog=DensityUtil.showLoadingDialog(FollowPersonActivity.this);
		}
	}

	@Override
	public void initViews() {
		inflateContent(R.layout.activity_followperson);
		listView=(DragListView)findViewById(R.id.listview_activity_followperson);
		setTitleBarLayout(R.layout.titlebar_followperson_activity);
		backLayout=(LinearLayout)findViewById(R.id.linear_title_followperson_back);
		emptyView=(ListViewEmptyView)findViewById(R.id.listviewEmptyView_activity_followperson);
		fansTab=(TextView)findViewById(R.id.titlebar_fans_followperson);
		followingTab=(TextView)findViewById(R.id.titlebar_attention_followperson);
	}

	@Override
	public void initData() {
		Bundle bun=getIntent().getExtras();
		// Requires the launching intent to carry extras; a missing "isfans" reads as false and
		// selects the following list.
		uid=bun.getString("uid");
		isFans=bun.getBoolean("isfans");
		presenter=new UserApi(this, this);
		if(isFans){ //是粉丝列表
			// page is still 0 here, so this is the first-page request.
			presenter.loadFansList(uid, page, pageSize);
			fansTab.setVisibility(View.VISIBLE);
			followingTab.setVisibility(View.GONE);
		}else{ //不是粉丝列表，是关注列表
			presenter.loadFollowList(uid, page, pageSize);
			fansTab.setVisibility(View.GONE);
			followingTab.setVisibility(View.VISIBLE);
		}
		
		// The adapter is created here and only attached in bindData, so initData must run before
		// bindData.
		adapter=new UserRelationShipAdapter(this,relationList,FollowPersonActivity.this);
	}

	@Override
	public void bindData() {
		emptyView.setVisibility(View.VISIBLE);
		// State 0 is shown, visible, until the first reply switches it or hides it.
		emptyView.switchStat(0);
		listView.setAdapter(adapter);
	}

	@Override
	public void bindListeners() {
		// Pull-to-refresh stays off and only load-more is enabled.
		listView.setRefreshableAndLoadMoreable(false, true);//加载更多要设为true，刷新设为false
		listView.setOnRefreshAndLoadMoreListener(new FollowPersonLoadListener(this));
		listView.setOnItemClickListener(new FollowPersonItemClickListener(this));
		emptyView.setonReloadListener(new FollowPersonResetListener(this));
		backLayout.setOnClickListener(new FollowPersonBackClickListener(this));
		
	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		 if(requestCode==4369&&data!=null){
			// -2 marks a missing extra; either way the adapter is refreshed, but rows change only
			// for a real value.
			int reverse=data.getIntExtra("reverse", -2);
			
			if(reverse!=-2){
				for(UserRelationShip ur:relationList){
					// Every row whose user uid equals targetUid is updated, not just the first
					// match.
					if(ur.getUser().getUid()==targetUid){
						ur.setReverse(reverse);
					}
				}
				adapter.notifyDataSetChanged();
			}else{
				adapter.notifyDataSetChanged();
			}
		 }
	}

}
