/*
 * Shows the logged-in user's feed in a paged pull-to-refresh list, first from a per-user cache
 * file and then from UserApi.loadUserFeed. Results return through onSuccess, onFinish and onError,
 * keyed by request id, and update feedItems, which the adapter renders. Login state is read from
 * the "islogin" preference. onActivityCreated registers this fragment as a preference listener and
 * onDestroyView removes it; each change toggles the not-logged-in overlay and refreshes when
 * logged in. initData must run before initExtras and bindAdapter because both use its adapter.
 */
package com.fenrirel.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenrirel.R;
import com.fenrirel.activity.LoginActivity;
import com.fenrirel.adapter.FeedListAdapter;
import com.fenrirel.api.UserApi;
import com.fenrirel.app.StoragePaths;
import com.fenrirel.customview.Action;
import com.fenrirel.customview.DragListView;
import com.fenrirel.customview.ListViewEmptyView;
import com.fenrirel.customview.OnRefreshLoadMoreListener;
import com.fenrirel.core.GsonFactory;
import com.fenrirel.models.FeedListItem;
import com.fenrirel.util.FileUtils;
import com.fenrirel.util.JsonUtils;
import com.fenrirel.util.PrefUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FriendsFragment extends BaseFragment implements OnSharedPreferenceChangeListener {
	private RelativeLayout noLoginLayout;
	private DragListView feedList;
	private FeedListAdapter adapter;
	UserApi presenter;
	private ListViewEmptyView emptyView;
	/**
	 * Static, so the feed list outlives this fragment and is shared by every instance; it is
	 * cleared and refilled in place.
	 */
	private static List<FeedListItem> feedItems = new ArrayList<FeedListItem>();
	int pageSize = 10;
	int page = 0;
	private long lastRefreshTime = 0;
	/**
	 * Set in onCreate and consumed by the first initExtras, so the cache is read once per
	 * creation.
	 */
	private boolean needRefresh = true;
	@Override
	protected void initExtras() {
		super.initExtras();
		if(needRefresh){
			needRefresh = false;
			// the feed cache is stored per user
			String data = FileUtils.readFile(
					StoragePaths.viewDataCacheDir,
					PrefUtils.getString("uid", "")
							+ "getUserFeedList_Refrsh");
			if (data != null) {
				try {
					String str = JsonUtils.getString(data, "data");
					Gson gson = new GsonFactory().create();
					List<FeedListItem> list = null;
					Type listType = new TypeToken<List<FeedListItem>>() {
					}.getType();
					list = gson.fromJson(str, listType);
					// The cached list fully replaces the current items, even when it is empty.
					feedItems.clear();
					if (!list.isEmpty()) {
						feedItems.addAll(list);
					}
					adapter.notifyDataSetChanged();
				} catch(Exception e){
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void onSuccess(String id, Object result) {
		super.onSuccess(id, result);
		if (id.equals("getUserFeedList_Refrsh")) {
			List<FeedListItem> list = (List<FeedListItem>) result;
			// Unlike a load-more, a refresh clears the list first, so an empty answer leaves it
			// empty and shows state 1. page only advances for a non-empty page, for example from 0
			// to 1.
			feedItems.clear();
			if (!list.isEmpty() ) {
				page++;
				feedItems.addAll(list);
			} else {
				emptyView.switchStat(1);
			}
			adapter.notifyDataSetChanged();
		} else if (id.equals("getUserFeedList_LoadMore")) {
			List<FeedListItem> data = (List<FeedListItem>) result;
			// An empty page calls noMore and leaves page as it is, so the next load-more repeats
			// it.
			if (!data.isEmpty()) {
				page++;
				feedItems.addAll(data);
				feedList.completeLoadMore();
			} else {
				feedList.noMore();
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
		if (id.equals("getUserFeedList_Refrsh")) {
			feedList.completeRefresh();
			lastRefreshTime = System.currentTimeMillis();
			if(feedItems.size() == 0){
				emptyView.setVisibility(View.VISIBLE);
			}else {
				emptyView.setVisibility(View.GONE);
			}
		} else if(id.equals("getUserFeedList_LoadMore")) {
		}
	}

	@Override
	public void onError(String id, Object result) {
		super.onError(id, result);
		// Error state 2 appears only when nothing is shown, and the load-more footer is reset in
		// either case.
		if(feedItems.size() == 0){
			emptyView.switchStat(2);
		}
		if(id.equals("getUserFeedList_LoadMore")){
			feedList.completeLoadMore();
		}
	}

	@Override
	public void findViews() {
		emptyView = (ListViewEmptyView) getView().findViewById(R.id.listviewEmpty);
		feedList = (DragListView) getView().findViewById(R.id.listview_fragment_friends);
		noLoginLayout = (RelativeLayout) getView().findViewById(
				R.id.relative_fragment_friends_nologin);
	}

	@Override
	public void initData() {
		presenter = new UserApi(getActivity(), this);
		adapter = new FeedListAdapter(getActivity(), feedItems);
	}

	@Override
	public void bindAdapter() {
		feedList.setAdapter(adapter);
	}

	@Override
	public void bindListeners() {
		noLoginLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),
						LoginActivity.class);
				startActivity(intent);
			}
		});
		feedList.setRefreshableAndLoadMoreable(true,true);
		feedList.setOnRefreshAndLoadMoreListener(new OnRefreshLoadMoreListener() {

			@Override
			public void onRefresh() {
				page = 0;
				// Refresh and reload pass true for the last two flags while load-more passes
				// false, and all three send "0" as the first argument.
				presenter.loadUserFeed(
						"0",
						page,
						pageSize, 
						false, 
						true, 
						true);
			}

			@Override
			public void onLoadMore() {
				presenter.loadUserFeed(
						"0",
						page,
						pageSize, 
						false, 
						false, 
						false);
			}
		});
		emptyView.setonReloadListener(new Action() {

			@Override
			public void run() {
				page = 0;
				presenter.loadUserFeed(
						"0",
						page,
						pageSize, 
						false, 
						true, 
						true);
			}
		});
		// Tapping a feed row does nothing.
		feedList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
			}
		});
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The listener uses noLoginLayout and feedList, so it is only live between this point and
		// onDestroyView.
		PrefUtils.registerListener(this);
		if (PrefUtils.getBoolean("islogin", false)) {
			noLoginLayout.setVisibility(View.GONE);
			// Same 10-minute (600000 ms) staleness rule as the discovery list; a lastRefreshTime
			// of 0 forces the first refresh.
			if(System.currentTimeMillis() - lastRefreshTime > 10 * 60 * 1000 )
				feedList.clickRefresh();
		} else {
			noLoginLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		needRefresh = true;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.fragment_friends, container,
				false);
		return contentView;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroyView() {
		// Pairs with the registration in onActivityCreated.
		PrefUtils.unregisterListener(this);
		super.onDestroyView();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
		// Runs for every changed preference key, not only islogin, so any preference write while
		// logged in hides the overlay and starts a refresh.
		if (PrefUtils.getBoolean("islogin", false)) {
			noLoginLayout.setVisibility(View.GONE);
			feedList.clickRefresh();
		} else {
			noLoginLayout.setVisibility(View.VISIBLE);
		}
	}
	
}
