/*
 * Shows a user's profile, chosen by the "uid" extra, with a zooming header over one list that
 * switches between three tabs: feed, restaurants eaten at, and published food memories. Each tab
 * has its own item list, adapter, page counter and empty view. Answers from the three presenters
 * built in initData arrive by request name in onSuccess, onFinish and onError. The follow relation
 * read with the profile is kept in reverseState, updated by follow answers, and returned to the
 * caller as "reverse" on finish.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.adapter.EatenBizAdapter;
import com.fenrirel.adapter.FeedListAdapter;
import com.fenrirel.adapter.FoodMemoryAdapter3;
import com.fenrirel.api.BizApi;
import com.fenrirel.api.FoodMemoryApi;
import com.fenrirel.api.UserApi;
import com.fenrirel.customview.ListViewEmptyView;
import com.fenrirel.customview.PullToZoomListView;
import com.fenrirel.image.ImageLoaderHelper;
import com.fenrirel.models.EatenBiz;
import com.fenrirel.models.FeedListItem;
import com.fenrirel.models.FoodMemoryListItem;
import com.fenrirel.models.User;
import com.fenrirel.models.UserData;
import com.fenrirel.models.Userstat;
import com.fenrirel.util.DensityUtil;
import com.fenrirel.util.PrefUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心
 */
public class PersonCenterActivity extends BaseActivity {

	private ImageView avatarView;
	private TextView titleNameView;
	private LinearLayout backLayout;

	// header view
	private ImageView coverImageView;
	private RadioGroup tabGroup;
	private RadioButton feedTab;
	private TextView followCountView;
	TextView fansCountView;

	private List<FeedListItem> feedItems = new ArrayList<FeedListItem>();
	private List<EatenBiz> eatenBizItems = new ArrayList<EatenBiz>();
	private List<FoodMemoryListItem> foodMemoryItems = new ArrayList<FoodMemoryListItem>();

	PullToZoomListView listView;
	FeedListAdapter feedAdapter;
	EatenBizAdapter restaurantAdapter;
	FoodMemoryAdapter3 foodMemoryAdapter;
	UserApi feedPresenter;
	BizApi presenter;
	FoodMemoryApi foodMemoryPresenter;

	BaseAdapter currentAdapter;
	ListViewEmptyView foodMemoryEmptyView;
	ListViewEmptyView feedEmptyView;
	ListViewEmptyView restaurantEmptyView;

	/**
	 * Per-tab page counters, raised by one for each non-empty page received. For food memories and
	 * restaurants, a counter of 0 makes the next answer replace the list instead of appending to
	 * it.
	 */
	int feedPage;
	int foodMemoryPage;
	int restaurantPage;

	int pendingPage;
	int loadCount;
	int pageSize = 10;
	/**
	 * Fan count from the last profile answer for this uid.
	 */
	int fansCount = 0;

	PersonCenterTab currentTab = PersonCenterTab.feed;
	/**
	 * 是否已经获取到数据
	 */
	private boolean dataLoaded;
	/**
	 * True while the button offers to unfollow; flipped on each followUser answer.
	 */
	boolean following;
	/**
	 * 关注关系
	 */
	private int reverseState;
	private TextView focusButton;
	private Bundle extras;
	/**
	 * Optional profile from the "user" extra. It is shown at once while the getUserData answer is
	 * pending, then replaced by that answer.
	 */
	User user;
	/**
	 * Id of the profile owner; when it is absent, initData sends no request and leaves the feed
	 * empty view hidden.
	 */
	String uid;

	/**
	 * 喜欢
	 */
	private void toggleLike(int pos) {
		// Offline, nothing happens. Otherwise the like is flipped locally first, then the request
		// is sent with "2" when removing a like or "1" when adding one, together with the item's
		// position, and the adapter is refreshed.
		if (DensityUtil.isNetworkAvailable(this)) {
			FoodMemoryListItem foodMemory = foodMemoryItems.get(pos);
			boolean islike = foodMemory.getIslike() == 1;
			if (islike) {
				foodMemoryItems.get(pos).setIslike(0);
				foodMemoryPresenter.toggleLikeAt(foodMemory.getFoodmemory()
						.getFmid(), "0",
						"2", pos);
			} else {
				foodMemoryItems.get(pos).setIslike(1);
				foodMemoryPresenter.toggleLikeAt(foodMemory.getFoodmemory()
						.getFmid(), "0", "1",
						pos);
			}
			if (foodMemoryAdapter != null) {
				foodMemoryAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	protected void onMessage(Message msg) {
		// Code 1000 asks to toggle the like of the food memory at position arg1; the handler
		// itself is given to FoodMemoryAdapter3 in initData.
		switch (msg.what) {
		case 1000:
			toggleLike(msg.arg1);
			break;
		default:
			break;
		}
		super.onMessage(msg);
	}

	@Override
	public void onSuccess(String requestName, Object data) {
		super.onSuccess(requestName, data);
		// BaseActivity loads the signed-in user under the same name: only the answer for this
		// profile's uid is taken.
		User answered = requestName.equals("getUserData") ? ((UserData) data).getUser() : null;
		if (answered != null && String.valueOf(answered.getUid()).equals(uid)) {
			// Marks the profile as loaded, which lets finish hand the follow state back.
			dataLoaded = true;
			UserData userData = (UserData) data;
			User loadedUser = userData.getUser();
			Userstat stat = userData.getUserstat();
			this.user = loadedUser;
			if (loadedUser != null) {
				titleNameView.setText(loadedUser.getNick());
				// avatar
				ImageLoaderHelper.getInstance(this)
						.displayImageWithPlaceholderAndSize(
								avatarView,
								loadedUser.getPicsrc().getPicUrlwithSizePattern(
										"userbig"), 160, 160,
								R.drawable.header_default);
				// background
				ImageLoaderHelper.getInstance(this)
				.displayImageFromDiskCache(coverImageView,
						loadedUser.getPicsrc().getPicUrlwithSizePattern(
								"usersmall"),
						R.drawable.defaultbackground, 10);
			}
			if (stat != null) {
				fansCount = stat.getFancnt();
				followCountView.setText("关注  " + stat.getFollwusercnt());
				fansCountView.setText("粉丝  " + stat.getFancnt());
			}
			reverseState = userData.getReverse();
			// 已关注
			if (reverseState == 1 || reverseState == 2) {
				focusButton.setText("取消关注");
				following = true;
			} else {
				focusButton.setText("关注");
				following = false;
			}
		} else if (requestName.equals("getUserPublishFoodmemoryList")) {
			List<FoodMemoryListItem> list = (List<FoodMemoryListItem>) data;
			// Page 0 marks a fresh load, so old items are dropped before the new ones are added.
			if (foodMemoryPage == 0) {
				foodMemoryItems.clear();
				foodMemoryAdapter.notifyDataSetChanged();
			}
			if (!list.isEmpty()) {
				foodMemoryPage++;
				foodMemoryItems.addAll(list);
				foodMemoryAdapter.notifyDataSetChanged();
			} else {
				// An empty page, first or later, puts the empty view into state 1; whether it is
				// visible is decided in onFinish.
				foodMemoryEmptyView
						.switchStat(1);
			}
		} else if (requestName.equals("eatenBiz")) {
			List<EatenBiz> list = (List<EatenBiz>) data;
			if (restaurantPage == 0) {
				eatenBizItems.clear();
				restaurantAdapter.notifyDataSetChanged();
			}
			if (!list.isEmpty()) {
				restaurantPage++;
				eatenBizItems.addAll(list);
				restaurantAdapter.notifyDataSetChanged();
			} else {
				restaurantEmptyView
						.switchStat(1);
			}
		} else if (requestName.equals("getUserFeedList_Refrsh")) {
			List<FeedListItem> list = (List<FeedListItem>) data;
			// A refresh always replaces the whole feed before adding the new page, whatever
			// feedPage is.
			feedItems.clear();
			feedAdapter.notifyDataSetChanged();
			if (list != null) {
				if (list.isEmpty()) {
					feedEmptyView
							.switchStat(1);
				} else {
					feedPage++;
					feedItems.addAll(list);
					feedAdapter.notifyDataSetChanged();
				}
			}
		} else if (requestName.equals("getUserFeedList_LoadMore")) {
			@SuppressWarnings("unchecked")
			List<FeedListItem> list = (List<FeedListItem>) data;
			// Load-more appends without clearing. An empty page sets state 1 on the feed empty
			// view, but only a refresh makes onFinish show that view.
			if (list != null) {
				if (list.isEmpty()) {
					feedEmptyView
							.switchStat(1);
				} else {
					feedPage++;
					feedItems.addAll(list);
					feedAdapter.notifyDataSetChanged();
				}
			}
		} else if (requestName.equals("followUser")) {
			// The answer is a string holding the new relation value; a non-numeric answer throws
			// NumberFormatException here. The button label flips according to the previous
			// following flag, not the parsed value.
			reverseState = Integer.parseInt((String) data);
			if (following) {
				focusButton.setText("关注");
				following = false;
			} else {
				focusButton.setText("取消关注");
				following = true;
			}
		}
	}

	@Override
	public void onFinish(String requestName, Object data) {
		super.onFinish(requestName, data);
		// An empty view turns visible only when its list is empty and its tab is current, so one
		// tab's empty state never covers another tab's list.
		if (requestName.equals("getUserPublishFoodmemoryList")
				&& currentTab == PersonCenterTab.foodmenory) {
			foodMemoryEmptyView
					.setVisibility(foodMemoryItems.size() == 0 ? View.VISIBLE
							: View.GONE);
		} else if (requestName.equals("eatenBiz")
				&& currentTab == PersonCenterTab.restuant) {
			restaurantEmptyView
					.setVisibility(eatenBizItems.size() == 0 ? View.VISIBLE
							: View.GONE);
		}
		if (requestName.equals("getUserFeedList_Refrsh")
				&& currentTab == PersonCenterTab.feed) {
			feedEmptyView
					.setVisibility(feedItems.size() == 0 ? View.VISIBLE
							: View.GONE);
		}
		// Every request ends the pull-to-refresh state, whichever tab it belongs to.
		listView.setRefreshComplete();
	}

	@Override
	public void onError(String requestName, Object data) {
		super.onError(requestName, data);
		// State 2 marks a failed load. A failed feed load-more leaves the feed empty view as it
		// was.
		if (requestName.equals("getUserPublishFoodmemoryList")) {
			foodMemoryEmptyView.switchStat(2);
		} else if (requestName.equals("eatenBiz")) {
			restaurantEmptyView.switchStat(2);
		}
		if (requestName.equals("getUserFeedList_Refrsh")) {
			feedEmptyView.switchStat(2);
		}
	}

	@Override
	public void initViews() {
		setTitleBarLayout(R.layout.titlebar_personcenteractivity);
		inflateContent(R.layout.activity_personcenter);
		listView = (PullToZoomListView) findViewById(R.id.parallaxScollListview_activity_personcenter);

		// The header is inflated without a parent and handed to the list as its zooming view, 230
		// dp high.
		View headerView = getLayoutInflater().inflate(
				R.layout.header_personcenter, null);
		coverImageView = (ImageView) headerView
				.findViewById(R.id.img_headerview_backimg);
		focusButton = (TextView) getTitleBar().findViewById(
				R.id.text_titlebar_personcenteractivity_focus);

		coverImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		listView.setHeaderHeight(DensityUtil.dp2px(this, 230));
		listView.setZoomHeaderView(headerView);

		tabGroup = (RadioGroup) headerView
				.findViewById(R.id.radiogroup_personcenter);
		feedTab = (RadioButton) headerView
				.findViewById(R.id.rb_headver_personcenter_feed);
		followCountView = (TextView) headerView
				.findViewById(R.id.tv_header_personcenter_attentioncnt);
		fansCountView = (TextView) headerView
				.findViewById(R.id.text_header_personcenter_fancnt);
		avatarView = (ImageView) headerView
				.findViewById(R.id.img_activity_personcenter_userlogo);

		titleNameView = (TextView) getTitleBar().findViewById(
				R.id.text_title_personcenteracitvity_username);

		foodMemoryEmptyView = new ListViewEmptyView(this);
		feedEmptyView = new ListViewEmptyView(this);
		restaurantEmptyView = new ListViewEmptyView(this);
		feedEmptyView.setVisibility(View.GONE);
		foodMemoryEmptyView.setVisibility(View.GONE);
		restaurantEmptyView.setVisibility(View.GONE);

		// All three empty views share one FrameLayout added as a list header, so the one made
		// visible shows under the zoom header whichever adapter is set.
		FrameLayout emptyParentLayout = new FrameLayout(this);
		emptyParentLayout.addView(foodMemoryEmptyView);
		emptyParentLayout.addView(feedEmptyView);
		emptyParentLayout.addView(restaurantEmptyView);
		listView.addHeaderView(emptyParentLayout);

		backLayout = (LinearLayout) findViewById(R.id.linear_personcenter_activity_back);

	}

	@Override
	public void finish() {
		// The caller receives "reverse" only if the profile loaded; otherwise no result is set
		// here.
		if (dataLoaded) {
			Intent intent = new Intent();
			intent.putExtra("reverse", reverseState);
			setResult(RESULT_OK, intent);
		}
		super.finish();
	}

	@Override
	public void initData() {
		// Without extras, both user and uid stay null.
		extras = getIntent().getExtras();
		if (extras != null) {
			user = (User) extras.get("user");
			uid = extras.getString("uid");
		}
		
		feedPresenter = new UserApi(this, this);
		foodMemoryPresenter = new FoodMemoryApi(this, this);
		presenter = new BizApi(this, this);

		feedAdapter = new FeedListAdapter(this, feedItems);
		restaurantAdapter = new EatenBizAdapter(this, eatenBizItems);
		int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		// The width passed is three quarters of the screen less 20 dp. On a 1080 px screen where
		// 20 dp is 60 px, that is (1080 − 60) × 3 / 4 = 765.
		foodMemoryAdapter = new FoodMemoryAdapter3(this, foodMemoryItems,
				(screenWidth - DensityUtil.dp2px(this, 20)) * 3 / 4, handler);

		if (uid != null) {
			// 如果是自己主页，不显示“关注”按钮
			if (uid.equals(PrefUtils.getString(
					"uid", ""))) {
				// This relies on initViews having already found focusButton; onResume repeats the
				// same check.
				focusButton.setVisibility(View.GONE);
			}
			// The profile and the first feed page (feedPage still 0) are requested together. The
			// feed tab becomes the current adapter, and its empty view is shown in state 0 until
			// the answers arrive.
			feedPresenter.loadUserData(uid);
			feedPresenter.loadUserFeed(uid, feedPage, pageSize, false, true,
					false);
			currentAdapter = feedAdapter;
			feedEmptyView.switchStat(0);
			feedEmptyView.setVisibility(View.VISIBLE);
		}
		if (user != null) {
			titleNameView.setText(user.getNick());
			// avatar
			ImageLoaderHelper.getInstance(this)
					.displayImageWithPlaceholderAndSize(
							avatarView,
							user.getPicsrc().getPicUrlwithSizePattern(
									"userbig"), 160, 160,
							R.drawable.header_default);
			// background
			ImageLoaderHelper.getInstance(this)
			.displayImageFromDiskCache(coverImageView,
					user.getPicsrc().getPicUrlwithSizePattern(
							"usersmall"),
					R.drawable.defaultbackground, 10);
		}
	}

	@Override
	public void bindData() {
		// The feed tab starts checked, matching currentTab's initial value and the feed request
		// sent in initData.
		feedTab.setChecked(true);
		listView.setAdapter(feedAdapter);
	}

	@Override
	public void bindListeners() {
		avatarView.setOnClickListener(new ViewPhotoClickListener(this));
		tabGroup.setOnCheckedChangeListener(new TabCheckedChangeListener(this));
		feedEmptyView.setonReloadListener(new RefreshFeedListener(this));
		foodMemoryEmptyView.setonReloadListener(new RefreshFoodMemoryListener(this));
		restaurantEmptyView.setonReloadListener(new RefreshRestaurantListener(this));
		focusButton.setOnClickListener(new FollowClickListener(this));
		listView.setOnScrollListener(new LoadMoreScrollListener(this));
		listView.setOnItemClickListener(new PersonCenterItemClickListener(this));
		listView.setPullToRefreshListener(new PersonCenterRefreshListener(this));

		followCountView.setOnClickListener(new ViewFollowingClickListener(this));
		fansCountView.setOnClickListener(new ViewFansClickListener(this));
		backLayout.setOnClickListener(new BackPersonClickListener(this));
	}

	@Override
	protected void onResume() {
		// The stored uid is read again on each resume, so the follow button matches whichever uid
		// PrefUtils holds at that point.
		if (uid != null) {
			if (uid.equals(PrefUtils.getString(
					"uid", ""))) {
				focusButton.setVisibility(View.GONE);
			} else {
				focusButton.setVisibility(View.VISIBLE);
			}
		}
		super.onResume();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

}
