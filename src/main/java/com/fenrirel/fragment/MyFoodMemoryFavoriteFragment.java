/*
 * Shows the current user's favorite food memories in a list with pull-to-refresh and load-more.
 * Paging uses pageIndex and pageSize: refresh and reload fetch page 0, load more fetches
 * pageIndex, and onSuccess raises pageIndex after each non-empty page. Like toggles arrive as
 * handler messages with what 1000, and an unlike removes the row at once. Taps open a detail
 * screen, and its result can also remove the row.
 */
package com.fenrirel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrirel.R;
import com.fenrirel.adapter.FoodMemoryAdapter3;
import com.fenrirel.api.FoodMemoryApi;
import com.fenrirel.customview.DragListView;
import com.fenrirel.customview.ListViewEmptyView;
import com.fenrirel.models.FoodMemoryListItem;
import com.fenrirel.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class MyFoodMemoryFavoriteFragment extends BaseFragment{

	private DragListView listView;
	private FoodMemoryAdapter3 adapter;
	FoodMemoryApi dataLoader;
	private ListViewEmptyView emptyView;
	private int screenWidth;//屏幕宽度
	private final int maxCount=100;
	/**
	 * Shared with the adapter and the listener classes. Every change here is followed by
	 * adapter.notifyDataSetChanged so the list matches.
	 */
	List<FoodMemoryListItem> items = new ArrayList<FoodMemoryListItem>();
	/**
	 * Time of the last finished refresh. Starting at 0 makes the first onActivityCreated always
	 * refresh.
	 */
	private long lastRefreshTime = 0L;
	
	int pageSize = 15;
	/**
	 * Next page to request. The refresh paths reset it to 0.
	 */
	int pageIndex = 0;
	private int selectedPosition = -1;
	
	
	/**
	 * Flips the like state of items[position] and reports it with "1" to like or "2" to unlike. An
	 * unlike also removes the row locally without waiting for the reply. When no network is
	 * available, nothing changes.
	 */
	private void toggleLike(int position)
	{
		if(DensityUtil.isNetworkAvailable(getActivity()))
		{
			FoodMemoryListItem item = items.get(position);
			// Only a value of 1 counts as liked; any other value takes the like branch.
			boolean islike = item.getIslike()==1;
			if(islike){
				items.get(position).setIslike(0);
				dataLoader.toggleLikeAt(item.getFoodmemory().getFmid(), "0", "2", position);
				items.remove(position);
			}else{
				items.get(position).setIslike(1);
				dataLoader.toggleLikeAt(item.getFoodmemory().getFmid(), "0", "1", position);
			}
			
			if(adapter!=null)adapter.notifyDataSetChanged();
		}
	}
	
	@Override
	protected void handleMessage(Message msg) {
		// What 1000 carries the row position in arg1; other codes only reach the base class.
		switch (msg.what) {
		case 1000:
			toggleLike(msg.arg1);
			break;
		}
		
		super.handleMessage(msg);
	}
	
	
	@Override
	public void onSuccess(String tag, Object data) {
		super.onSuccess(tag, data);
		
		// A refresh replaces the whole list. An empty result instead sets the empty view to state
		// 1, where errors use state 2.
		if(tag.equals("fmfavorites_Refrsh"))
		{
			@SuppressWarnings("unchecked")
			List<FoodMemoryListItem> list = (List<FoodMemoryListItem>) data;
			items.clear();
			if(!list.isEmpty()){
				// The caller reset pageIndex to 0, so after a non-empty first page it is 1, the
				// page load more asks for next.
				pageIndex++;
				items.addAll(list);
				adapter.notifyDataSetChanged();
			}
			else{
				adapter.notifyDataSetChanged();
				emptyView.switchStat(1);
			}
		}
		else if(tag.equals("fmfavoriteslist_LoadMore"))
		{
			@SuppressWarnings("unchecked")
			List<FoodMemoryListItem> list = (List<FoodMemoryListItem>) data;
			// An empty load-more page leaves pageIndex unchanged and marks the list as having no
			// more.
			if(!list.isEmpty()){
				items.addAll(list);
				pageIndex++;
				listView.completeLoadMore();
			}
			else{
				listView.noMore();
			}
			
			adapter.notifyDataSetChanged();
		}
		else if(tag .equals("likeFoodmemory"))
		{
		}
	}
	
	@Override
	public void inflateTitleBar() {
		
	}
	

	@Override
	public void onFinish(String tag, Object data) {
		super.onFinish(tag, data);
		
		if(tag.equals("fmfavorites_Refrsh"))
		{
			// The empty view's visibility follows items after each refresh, so it shows only for
			// an empty list.
			listView.completeRefresh();
			// Stamps the time that onActivityCreated compares against.
			lastRefreshTime = System.currentTimeMillis();
			if(items.size()==0){
				emptyView.setVisibility(View.VISIBLE);
			} else {
				emptyView.setVisibility(View.GONE);
			}
		}
		else if(tag.equals("fmfavoriteslist_LoadMore"))
		{
		}
		else if(tag .equals("likeFoodmemory"))
		{
		}
	}
	


	@Override
	public void onError(String tag, Object msg) {
		super.onError(tag, msg);

		// Any failure with no rows loaded sets the empty view to state 2. A failed load more also
		// ends the list's loading state.
		if(items.size()==0){
			emptyView.switchStat(2);
		}
		if(tag.equals("fmfavoriteslist_LoadMore")){
			listView.completeLoadMore();
		}
	}

	@Override
	public void onStart(String tag, Object loadtype) {
		super.onStart(tag, loadtype);
	
		
	}
	@Override
	public void findViews() {
		emptyView = (ListViewEmptyView)getView().findViewById(R.id.listviewEmpty);
		listView = (DragListView)getView().findViewById(R.id.listview_activity_myfoodmemoryfavorite);
	}
	@Override
	public void initData() {
		dataLoader = new FoodMemoryApi(getActivity(), this);
		screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
		// Width passed to the adapter is three quarters of the screen width less 20dp. For
		// example, a 1080px screen where 20dp is 60px gives (1080-60)*3/4 = 765.
		adapter = new FoodMemoryAdapter3(getActivity(), items, (screenWidth-DensityUtil.dp2px(getActivity(), 20.0f))*3/4, handler);
	}
	
	

	@Override
	public void bindAdapter() {
		listView.setAdapter(adapter);
	}

	@Override
	public void bindListeners() {
		// Both pull-to-refresh and load-more are enabled here, unlike the nearby restaurant list.
		listView.setRefreshableAndLoadMoreable(true, true);
		listView.setOnRefreshAndLoadMoreListener(new FavoriteRefreshListener(this));
		
		emptyView.setonReloadListener(new FavoriteReloadListener(this));
		
		listView.setOnItemClickListener(new FavoriteItemClickListener(this));
		
		
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		
		// Refreshes only when more than 10 minutes (600,000 ms) have passed since the last
		// finished refresh. A new instance always refreshes, because lastRefreshTime starts at 0.
		if(System.currentTimeMillis()-lastRefreshTime>10*60*1000){
			listView.clickRefresh();
		}
	}
	
	@Override
	public void onActivityResult(int tag, int resultCode, Intent data) {
		super.onActivityResult(tag, resultCode, data);
		
		
		// Only handles the detail screen started with request code 100, and only when it returns
		// RESULT_OK with data.
		if(tag==100 && resultCode==getActivity().RESULT_OK && data!=null){
			int position = data.getIntExtra("position", -1);
			if(position==-1)return;
			
			// Positions outside items are ignored. A missing isFavorite counts as still favorited,
			// so only an explicit false removes the row.
			if (position< items.size()&&position>=0) {
				boolean islike = data
						.getBooleanExtra("isFavorite", true);
				
				if (!islike) {
					items.remove(position);
					
					if (adapter != null)
						adapter.notifyDataSetChanged();
				}
				
			}
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot false leaves adding the view to the fragment manager.
		return inflater.inflate(R.layout.fragment_mycollect_foodmemory, container, false);
	}
	

}
