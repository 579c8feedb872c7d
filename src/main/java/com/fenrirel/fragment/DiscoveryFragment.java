/*
 * Shows a paged list of recommended food memories with pull-to-refresh and load-more. The list is
 * filled first from a cached copy on disk and then from FoodMemoryApi. Requests start from the
 * list and empty-view listeners, and results come back through onSuccess, onFinish and onError,
 * keyed by request id strings; each updates the recommends list that the adapter renders. initData
 * must run before initExtras and bindAdapter, since both use the adapter it builds. Like toggles
 * arrive as handler message 1000 and change the row before the request is sent, and the detail
 * screen's result later overwrites the row's like state.
 */
package com.fenrirel.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenrirel.R;
import com.fenrirel.activity.FoodRecordDetailActivity;
import com.fenrirel.adapter.FoodMemoryAdapter;
import com.fenrirel.api.FoodMemoryApi;
import com.fenrirel.app.MainApplication;
import com.fenrirel.app.StoragePaths;
import com.fenrirel.customview.Action;
import com.fenrirel.customview.DragListView;
import com.fenrirel.customview.ListViewEmptyView;
import com.fenrirel.customview.OnRefreshLoadMoreListener;
import com.fenrirel.core.GsonFactory;
import com.fenrirel.models.FoodMemory;
import com.fenrirel.models.FoodMemoryRecommend;
import com.fenrirel.util.AppLogger;
import com.fenrirel.util.DensityUtil;
import com.fenrirel.util.FileUtils;
import com.fenrirel.util.JsonUtils;
import com.fenrirel.util.PrefUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DiscoveryFragment extends BaseFragment {

	private DragListView listView;
	private FoodMemoryAdapter adapter;
	FoodMemoryApi likePresenter;
	private ListViewEmptyView emptyView;
	/**
	 * Backing list handed to the adapter; it is changed in place and never replaced, so the
	 * adapter keeps seeing the same object.
	 */
	List<FoodMemoryRecommend> recommends = new ArrayList<FoodMemoryRecommend>();
	private int screenWidth;
	/**
	 * Time in ms of the last finished refresh; 0 means none yet, which makes onActivityCreated
	 * refresh on first show.
	 */
	private long lastRefreshTime = 0;
	int pageSize = 10;
	/**
	 * Next page to request: reset to 0 on refresh and reload, and increased only when a page comes
	 * back non-empty.
	 */
	int page = 0;
	/**
	 * Set in onCreate and cleared by the first initExtras, so the disk cache is read once per
	 * fragment creation.
	 */
	private boolean needRefresh = true;
	/**
	 * Flips the like state of the row locally and redraws before the request finishes, sending
	 * action "2" when the row was liked and "1" when it was not. Nothing happens unless the login
	 * check passes, and index must be within recommends.
	 */
	private void toggleLike(int index){
		if(DensityUtil.checkLogin(getActivity())){			
			FoodMemoryRecommend temp = recommends.get(index);
			boolean isLike = temp.getIslike() == 1  ? true : false;
			if(isLike){
				recommends.get(index).setIslike(0);
				likePresenter.toggleLikeAt(temp.getFoodmemory().getFmid(), "0", "2", index);
			}else{
				recommends.get(index).setIslike(1);
				likePresenter.toggleLikeAt(temp.getFoodmemory().getFmid(), "0", "1", index);
			}
			if(adapter != null){
				adapter.notifyDataSetChanged();
			}
		}
	}
	@Override
	protected void initExtras() {
		super.initExtras();
		if(needRefresh){
			needRefresh = false;
			// show the cached list until the first refresh arrives
			String data = FileUtils.readFile(StoragePaths.viewDataCacheDir, "recommendlist_Refrsh");
			if(data != null){				
					String str = JsonUtils.getString(data, "data");
					// An empty "data" string skips parsing and leaves the list untouched.
					if(!str.equals("")){			
						try {
							Type listType = new TypeToken<List<FoodMemoryRecommend>>() {
							}.getType();
							Gson gson = new GsonFactory().create();
							List<FoodMemoryRecommend> memorys = gson.fromJson(str, listType);
							// An empty cached list shows empty state 1 but keeps whatever rows are
							// already present.
							if (memorys.isEmpty()) {
								emptyView.switchStat(1);
							} else {
								recommends.clear();
								recommends.addAll(memorys);
								adapter.notifyDataSetChanged();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					
				}
			}
		}
	}

	@Override
	protected void handleMessage(Message msg) {
		// Message 1000 carries the row index in arg1.
		switch (msg.what) {
			case 1000:
				toggleLike(msg.arg1);
				break;
			default:
				break;
		}
		super.handleMessage(msg);
	}

	@Override
	public void onSuccess(String id, Object result) {
		super.onSuccess(id, result);
		// A refresh replaces the whole list, but an empty result keeps the old rows, switches the
		// empty view to state 1 and leaves page unchanged. Example: a refresh asks for page 0, and
		// a non-empty answer sets page to 1 for the next load-more.
		if(id.equals("recommendlist_Refrsh")) {
			List<FoodMemoryRecommend> data = (List<FoodMemoryRecommend>) result;
			if(data.isEmpty()){
				emptyView.switchStat(1);
			}else{
				page++;
				recommends.clear();
				recommends.addAll(data);
				adapter.notifyDataSetChanged();
			}
			lastRefreshTime = System.currentTimeMillis();
		} else if(id.equals("recommendlist_LoadMore")) {
			List<FoodMemoryRecommend> list = (List<FoodMemoryRecommend>) result;
			// An empty page marks the list as having no more data and does not advance page, so a
			// later load-more asks for the same page again.
			if (list.isEmpty()) {
				listView.noMore();
			} else {
				page++;
				recommends.addAll(list);
				listView.completeLoadMore();
			}
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void inflateTitleBar() {
	}

	@Override
	public void onFinish(String id, Object result) {
		super.onFinish(id, result);
		if (id.equals("recommendlist_Refrsh")) {
			// Closes the pull-to-refresh header and chooses empty-view visibility from the current
			// list size.
			listView.completeRefresh();
			lastRefreshTime = System.currentTimeMillis();
			if(recommends.size() == 0){
				emptyView.setVisibility(View.VISIBLE);
			}else {
				emptyView.setVisibility(View.GONE);
			}
		} else if(id.equals("recommendlist_LoadMore")) {
		}
	}

	@Override
	public void onError(String id, Object result) {
		super.onError(id, result);
		// Error state 2 is shown only when there is nothing to display, so existing rows stay
		// visible.
		if(recommends.size() == 0){
			emptyView.switchStat(2);
		}
		if(id.equals("recommendlist_LoadMore")){
			listView.completeLoadMore();
		}
	}

	@Override
	public void onStart(String id, Object result) {
		super.onStart(id, result);
	}

	@Override
	public void findViews() {
		emptyView = (ListViewEmptyView) getView().findViewById(R.id.listviewEmpty);
		listView = (DragListView) getView().findViewById(R.id.listview_fragment_foodrecord);
	}

	@Override
	public void initData() {
		likePresenter = new FoodMemoryApi(getActivity(), this);
		WindowManager wm = getActivity().getWindowManager();
		screenWidth = wm.getDefaultDisplay().getWidth();
		// Item width passed to the adapter is three quarters of the screen width less 10dp; for
		// example, 1080 px at density 3 gives (1080 - 30) * 3 / 4 = 787.
		adapter = new FoodMemoryAdapter(getActivity(), recommends, (screenWidth - DensityUtil.dp2px(getActivity(), 10.0F)) * 3 / 4, handler);
	}

	@Override
	public void bindAdapter() {
		listView.setAdapter(adapter);
	}

	@Override
	public void bindListeners() {
		listView.setRefreshableAndLoadMoreable(true,true);
		listView.setOnRefreshAndLoadMoreListener(new OnRefreshLoadMoreListener() {

			@Override
			public void onRefresh() {
				AppLogger.log("--------------", "onRefresh");
				// A refresh always restarts at page 0; the last argument, true here and false in
				// onLoadMore, is the only other difference from a load-more request.
				page = 0; 
				likePresenter.getRecommendList(((MainApplication)getActivity().getApplication()).getCurrentCity(),PrefUtils.getString("uid", ""), page, pageSize, true);
			}

			@Override
			public void onLoadMore() {
				AppLogger.log("--------------", "onLoadMore");
				// Uses the page counter as left by the last non-empty response.
				likePresenter.getRecommendList(((MainApplication)getActivity().getApplication()).getCurrentCity(),PrefUtils.getString("uid", ""), page, pageSize, false);
			}
		});
		emptyView.setonReloadListener(new Action() {

			@Override
			public void run() {
				AppLogger.log("--------------", "OnReload");
				page = 0;
				likePresenter.getRecommendList(((MainApplication)getActivity().getApplication()).getCurrentCity(),PrefUtils.getString("uid", ""), page, pageSize, true);
			}
		});
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// the list has a header row, so item positions are shifted by one
				position--;
				FoodMemoryRecommend Recommend = recommends.get(position);
				FoodMemory memory = Recommend.getFoodmemory();
				Intent intent = new Intent(getActivity(),
						FoodRecordDetailActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("fid", memory.getFmid());
				bundle.putSerializable("foodmemory", memory);
				bundle.putInt("position", position);
				intent.putExtras(bundle);
				// Request code 100 is matched in onActivityResult to update the row's like state.
				getActivity()
						.startActivityForResult(intent, 100);
			}
		});
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Refreshes when more than 10 minutes (600000 ms) have passed since the last refresh;
		// while lastRefreshTime is still 0 this is always true.
		if(System.currentTimeMillis() - lastRefreshTime > 10 * 60 *1000 )
			listView.clickRefresh();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 100
				&& resultCode == Activity.RESULT_OK && data != null) {
			int id = data.getIntExtra("position", -1);
			// The returned position is checked against the current list, which may have changed
			// while the detail screen was open.
			if (id != -1 && id < recommends.size() && id >= 0) {
				// The row takes the like state that the detail returns in "isFavorite". A missing
				// extra counts as true.
				boolean isFavorite = data.getBooleanExtra("isFavorite", true);
				recommends.get(id).setIslike(isFavorite ? 1 : 0);
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Re-arms the one-time cache load for initExtras.
		needRefresh = true;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.fragment_discovery,
				container, false);
		return contentView;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
