/*
 * Shows the user's profile header above one pull-to-zoom list that swaps between three tabs: feed
 * items, published food memories and eaten places. UserApi, FoodMemoryApi and BizApi report back
 * through onSuccess, onFinish and onError, keyed by a function name. Those callbacks append pages
 * into the shared item lists, advance each tab's page counter and switch each tab's empty view.
 * bindAdapter needs the views from findViews and the adapters from initData. The islogin
 * preference is watched while the view exists, and onResume consumes the refresh flags.
 */
package com.fenrirel.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.adapter.EatenBizAdapter;
import com.fenrirel.adapter.FeedListAdapter;
import com.fenrirel.adapter.FoodMemoryAdapter3;
import com.fenrirel.api.BizApi;
import com.fenrirel.api.FoodMemoryApi;
import com.fenrirel.api.UserApi;
import com.fenrirel.app.MainApplication;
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
 * 个人主页，登录之前，登录之后
 */
public class PersonCenterFragment extends BaseFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
	/**
	 * Inflated in findViews and handed to the list view as its zoom header. The tab group and the
	 * count rows are looked up inside it.
	 */
	private View headerView;

	/**
	 * These three lists back the adapters built in initData. The code here only clears and refills
	 * them in place, so the adapters keep seeing the current contents.
	 */
	private java.util.List<FoodMemoryListItem> foodMemoryItems = new ArrayList<FoodMemoryListItem>();
	private java.util.List<EatenBiz> eatenItems = new ArrayList<EatenBiz>();
	private java.util.List<FeedListItem> feedItems = new ArrayList<FeedListItem>();

	/**
	 * The last profile from getUserData. It is null before the first success and set back to null
	 * on logout, and onResume checks for null before reloading.
	 */
	private UserData userData;
	private ImageView headerBackground;
	private ImageView defaultHeaderImage; // 未登录状态下默认的header图标
	private RelativeLayout loginOffLayout; // 未登录状态下显示的一行
	private RelativeLayout loginOnLayout; // 登录之后显示的一行
	/**
	 * One empty-state view per tab. All three are created hidden in findViews and overlap in
	 * emptyContainer.
	 */
	ListViewEmptyView dynamicEmptyView, foodRecordEmptyView,
			eatenEmptyView;
	private FrameLayout emptyContainer;
	private ImageView moreButton; // 更多页面的button
	private ImageView avatarImage; // 显示的header头像
	private ImageView arrowImage; // 箭头，点击进入个人信息页面
	private TextView nicknameText; // 显示的昵称
	private TextView balanceText; // 显示的余额
	private TextView redEnvelopeText; // 红包
	private TextView pleaseLoginText; // 请登录
	private TextView attentionCountText; // 关注数目
	private TextView fansCountText; // 粉丝数目
	private TextView ordersCountText;
	private TextView collectionCountText;

	/** tab的各种组件 */
	private RadioGroup tabGroup; // 放置tab
	private RadioButton dynamicTab, foodRecordTab, eatenTab;
	/**
	 * The list view, adapters and request objects are package-visible so the listener classes in
	 * this package can drive them.
	 */
	PullToZoomListView listView;
	FeedListAdapter feedAdapter;
	FoodMemoryAdapter3 foodMemoryAdapter;
	EatenBizAdapter eatenAdapter;
	/**
	 * Set together with listView.setAdapter in bindAdapter to remember which tab's adapter is
	 * showing.
	 */
	BaseAdapter currentAdapter;

	private RelativeLayout myInfoRow; // 我的个人信息一行
	private LinearLayout myInfoLayout;
	private LinearLayout attentionLayout, fansLayout, ordersLayout,
			collectionLayout;
	private View tabInfoView;

	/**
	 * Created in initData with this fragment as the callback, so their results arrive in
	 * onSuccess, onFinish and onError.
	 */
	BizApi eatenRequest;
	FoodMemoryApi foodMemoryRequest;
	UserApi userRequest;

	String userId; // 用户id
	int refreshCount;
	int loadCount;
	/**
	 * The next page to request per tab. For food memories and eaten places, a success while the
	 * counter is 0 replaces the list. Each non-empty page adds one to the counter.
	 */
	int feedPage, foodMemoryPage, eatenPage;
	/**
	 * Item count requested per page by every list request in this package's shown code.
	 */
	int pageSize = 15;
	/**
	 * Stays true until bindAdapter runs while logged in. initData loads only while it is true and
	 * onResume only after it is false, so the first profile load is not issued twice.
	 */
	private boolean firstLoad = true; // 是否是第一次加载

	/**
	 * Selects the adapter, radio button and empty view that bindAdapter, onFinish and the refresh
	 * listener act on.
	 */
	TabType currentTab = TabType.dynamic;

	public PersonCenterFragment() {

	}

	@Override
	public void inflateTitleBar() {
		LayoutInflater.from(this.getActivity()).inflate(
				R.layout.titlebar_personcenterfragment, container);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_me, container, false);

	}

	@Override
	public void onResume() {
		super.onResume();

		// After the first pass, reloads the profile only when no userData is held and a uid is
		// stored.
		if (!firstLoad && PrefUtils.getBoolean("islogin", false)) {
			if (userData == null) {
				userId = PrefUtils.getString("uid", "");
				if (!userId.equals("")) {
					userRequest.loadUserData(userId);
				}
			}
		}

		// Each refresh flag is cleared before its request, so one setting of the flag causes
		// exactly one reload.
		if (PrefUtils.getBoolean("islogin", false)
				&& PrefUtils.getBoolean("refreshMyInfo", false)) {
			PrefUtils.putBoolean("refreshMyInfo", false);
			userRequest.loadUserData(PrefUtils.getString("uid", ""));
		}
		
		if (PrefUtils.getBoolean("islogin", false)
				&& PrefUtils.getBoolean("refreshFoodMemory", false)) {
			PrefUtils.putBoolean("refreshFoodMemory", false);
			foodMemoryPage = 0;
			// Uses the userId field, which onResume refreshes only when userData is null.
			foodMemoryRequest.getUserPublishList(userId, foodMemoryPage, pageSize);
		}
		
		if (PrefUtils.getBoolean("islogin", false)
				&& PrefUtils.getBoolean("refreshFeed", false)) {
			PrefUtils.putBoolean("refreshFeed", false);
			feedPage = 0;
			userRequest.loadUserFeed(userId, feedPage, pageSize, false,true,false);
		}

	}

	@Override
	protected void handleMessage(Message msg) {
		// For what 1000, arg1 carries a food-memory position to toggle. Every message also goes to
		// the base handler afterwards.
		switch (msg.what) {
		case 1000:
			toggleLike(msg.arg1);
			break;
		}
		super.handleMessage(msg);
	}

	@Override
	public void onStart(String function, Object data) {
		super.onStart(function, data);
	}

	@Override
	public void onSuccess(String function, Object data) {
		super.onSuccess(function, data);
		// Results that arrive after the fragment has left its activity are dropped before any view
		// is touched.
		if(this.getActivity()==null)return;
		if (function.equals("getUserData")) {
			userData = (UserData) data;
			// showUserHeader copies userData into the header texts and images.
			showUserHeader();
		} else if (function.equals("getUserPublishFoodmemoryList")) {
			java.util.List<FoodMemoryListItem> items = (java.util.List<FoodMemoryListItem>) data;
			// Page 0 marks a fresh load, so old items are dropped before appending. An empty page
			// leaves the counter unchanged and moves the empty view to state 1.
			if (foodMemoryPage == 0) {
				foodMemoryItems.clear();
			}
			if (!items.isEmpty()) {
				for (FoodMemoryListItem item : items) {
					// Each fetched item starts with islike -1. toggleLike treats any value other
					// than 1 as not liked, so the first tap sets 1 and sends "1".
					item.setIslike(-1);
				}
				foodMemoryItems.addAll(items);
				foodMemoryPage++;
			} else {
				foodRecordEmptyView.switchStat(1);
			}
			foodMemoryAdapter.notifyDataSetChanged();
		} else if (function.equals("eatenBiz")) {
			List<EatenBiz> items = (List<EatenBiz>) data;
			if (eatenPage == 0)
				eatenItems.clear();
			if (!items.isEmpty()) {
				eatenItems.addAll(items);
				eatenPage++;
			} else {
				eatenEmptyView.switchStat(1);
			}
			eatenAdapter.notifyDataSetChanged();
		} else if (function.equals("getUserFeedList_Refrsh")) {
			List<FeedListItem> items = (List<FeedListItem>) data;

			// A refresh clears the feed even when items is null. feedPage is not reset here,
			// because callers set it to 0 before requesting.
			this.feedItems.clear();
			if(items!=null){
				if (items.isEmpty()) {
					dynamicEmptyView.switchStat(1);
				} else {
					this.feedItems.addAll(items);
					feedPage++;
				}
			}
			feedAdapter.notifyDataSetChanged();
		}else if (function.equals("getUserFeedList_LoadMore")) {
			// Load-more appends without clearing. An empty page switches the empty view but keeps
			// the items already shown.
			List<FeedListItem> items = (List<FeedListItem>) data;
			if(items!=null){
				if (items.isEmpty()) {
					dynamicEmptyView.switchStat(1);
				} else {
					this.feedItems.addAll(items);
					feedPage++;
				}
			}
			feedAdapter.notifyDataSetChanged();
		}

	}

	@Override
	public void onFinish(String function, Object data) {
		super.onFinish(function, data);
		if(this.getActivity()==null)return;
		// Empty views change only for the tab on screen, and only to show when its list holds
		// nothing. A feed load-more leaves visibility alone.
		if (function.equals("getUserPublishFoodmemoryList")) {
			if (currentTab == TabType.foodrecord && foodRecordEmptyView != null) {
				foodRecordEmptyView.setVisibility(foodMemoryItems.size() == 0 ? View.VISIBLE
						: View.GONE);
			}
		} else if (function.equals("eatenBiz")) {
			if (currentTab == TabType.eaten && eatenEmptyView != null) {
				eatenEmptyView.setVisibility(eatenItems.size() == 0 ? View.VISIBLE
						: View.GONE);
			}
		}

		if (function.equals("getUserFeedList_Refrsh")) {
			if (currentTab == TabType.dynamic && dynamicEmptyView != null) {
				dynamicEmptyView.setVisibility(feedItems.size() == 0 ? View.VISIBLE
						: View.GONE);
			}
		}

		// The pull-to-refresh indicator is stopped after every finished request, whatever the
		// function.
		if (listView != null) {
			listView.setRefreshComplete();
		}

	}

	@Override
	public void onError(String function, Object data) {
		super.onError(function, data);
		if(this.getActivity()==null)return;
		// A failed list load puts that tab's empty view in state 2. Failures of getUserData or of
		// a feed load-more change nothing here.
		if (function.equals("getUserPublishFoodmemoryList")) {
			foodRecordEmptyView.switchStat(2);
		} else if (function.equals("eatenBiz")) {
			eatenEmptyView.switchStat(2);
		}
		if (function.equals("getUserFeedList_Refrsh")) {
			dynamicEmptyView.switchStat(2);
		}
	}

	@Override
	public void findViews() {
		// Registered here and removed in onDestroyView, so onSharedPreferenceChanged fires only
		// while the view exists.
		PrefUtils.registerListener(this);
		// ListView
		listView = (PullToZoomListView) getView().findViewById(
				R.id.parallaxScollListview_activity_login);

		// Inflated with no parent, then attached through setZoomHeaderView.
		headerView = getActivity().getLayoutInflater().inflate(
				R.layout.header_login, null);
		// set background
		headerBackground = (ImageView) headerView
				.findViewById(R.id.img_headerview_back);
		headerBackground.setScaleType(ImageView.ScaleType.CENTER_CROP);

		listView.setHeaderHeight(DensityUtil.dp2px(getActivity(), 230));
		listView.setZoomHeaderView(headerView);
		tabGroup = (RadioGroup) headerView.findViewById(R.id.rg_titlebar_food);
		dynamicTab = (RadioButton) headerView.findViewById(R.id.rb_dynamic);
		foodRecordTab = (RadioButton) headerView
				.findViewById(R.id.rb_foodrecord);
		eatenTab = (RadioButton) headerView.findViewById(R.id.rb_eaten);
		defaultHeaderImage = (ImageView) getView().findViewById(
				R.id.img_headerdefault);
		pleaseLoginText = (TextView) getView().findViewById(
				R.id.text_fragment_me_pleselogin);
		// moreButton is found in container, the title bar parent that inflateTitleBar inflates
		// into, not in the fragment view.
		moreButton = (ImageView) container.findViewById(R.id.img_titlebar_more);

		loginOffLayout = (RelativeLayout) getView().findViewById(
				R.id.rl_header_login_off);
		loginOnLayout = (RelativeLayout) getView().findViewById(
				R.id.rl_header_login_on);
		myInfoRow = (RelativeLayout) getView().findViewById(R.id.rl_myinfo);
		myInfoLayout = (LinearLayout) headerView
				.findViewById(R.id.LinearLayout_myinfo);
		attentionLayout = (LinearLayout) headerView
				.findViewById(R.id.linearlayout_attention);
		fansLayout = (LinearLayout) headerView
				.findViewById(R.id.LinearLayout_fans);
		ordersLayout = (LinearLayout) headerView
				.findViewById(R.id.LinearLayout_orders);
		collectionLayout = (LinearLayout) headerView
				.findViewById(R.id.LinearLayout_collection);
		tabInfoView = headerView.findViewById(R.id.rl_tab_info);
		avatarImage = (ImageView) getView().findViewById(R.id.image_header);
		nicknameText = (TextView) getView().findViewById(
				R.id.nickname_TextView);
		balanceText = (TextView) getView().findViewById(R.id.balance_TextView);
		redEnvelopeText = (TextView) getView().findViewById(
				R.id.redenvelope_TextView);
		arrowImage = (ImageView) getView().findViewById(R.id.riight_arrows);
		attentionCountText = (TextView) getView().findViewById(
				R.id.TextView_attention);
		fansCountText = (TextView) getView().findViewById(
				R.id.TextView_fans);
		ordersCountText = (TextView) getView().findViewById(
				R.id.TextView_orders);
		collectionCountText = (TextView) getView().findViewById(
				R.id.TextView_collection);

		// Posted rather than sent directly, so the 888 message reaches the handler only after work
		// already queued on the main thread.
		getView().post(new HandlerPostRunnable(this));
		foodRecordEmptyView = new ListViewEmptyView(getActivity());
		dynamicEmptyView = new ListViewEmptyView(this.getActivity());
		eatenEmptyView = new ListViewEmptyView(this.getActivity());
		dynamicEmptyView.setVisibility(View.GONE);
		foodRecordEmptyView.setVisibility(View.GONE);
		eatenEmptyView.setVisibility(View.GONE);
		// The three empty views share one FrameLayout added as a list header, so they occupy the
		// same slot and their visibility decides which one shows.
		emptyContainer = new FrameLayout(getActivity());
		emptyContainer.addView(foodRecordEmptyView);
		emptyContainer.addView(dynamicEmptyView);
		emptyContainer.addView(eatenEmptyView);
		
		listView.addHeaderView(emptyContainer);
	}

	@Override
	public void initData() {
		foodMemoryRequest = new FoodMemoryApi(getActivity(), this);
		eatenRequest = new BizApi(getActivity(), this);
		userRequest = new UserApi(getActivity(), this);
		// Only the first load while logged in, with a non-empty uid, fetches the profile and feed
		// page 0 here. Later visits rely on onResume and the preference listener.
		if (firstLoad && PrefUtils.getBoolean("islogin", false)) {
			userId = PrefUtils.getString("uid", "");
			if (!userId.equals("")) {
				userRequest.loadUserData(userId);
				userRequest.loadUserFeed(userId, 0, pageSize, false,true,false);
			}
		}

		feedAdapter = new FeedListAdapter(getActivity(), this.feedItems);
		eatenAdapter = new EatenBizAdapter(getActivity(), eatenItems);
		// The food-memory adapter gets three quarters of the display width less 20 dp. If 20 dp is
		// 60 px on a 1080 px display, that is (1080 - 60) * 3 / 4 = 765. It also receives the
		// handler whose 1000 messages handleMessage reads.
		int width = getActivity().getWindowManager().getDefaultDisplay()
				.getWidth()
				- DensityUtil.dp2px(getActivity(), 20);
		foodMemoryAdapter = new FoodMemoryAdapter3(getActivity(),
				foodMemoryItems, width * 3 / 4, handler);

	}

	@Override
	public void bindAdapter() {
		// showUserHeader does nothing while userData is null, so on a first bind the header fills
		// in only when getUserData succeeds.
		showUserHeader();
		// The first bind while logged in forces the feed tab, shows its empty view in state 0
		// while page 0 loads, and clears firstLoad.
		if (firstLoad && PrefUtils.getBoolean("islogin", false)) {
			dynamicEmptyView.switchStat(0);
			dynamicEmptyView.setVisibility(View.VISIBLE);
			dynamicTab.setChecked(true);
			currentAdapter = feedAdapter;
			firstLoad = false;
			currentTab = TabType.dynamic;
		}
		// Restores the adapter and radio button for currentTab. Only the feed adapter is also
		// notified here.
		if (currentTab == TabType.dynamic) {
			dynamicTab.setChecked(true);
			listView.setAdapter(feedAdapter);
			feedAdapter.notifyDataSetChanged();
			currentAdapter = feedAdapter;
		} else if (currentTab == TabType.foodrecord) {
			foodRecordTab.setChecked(true);
			listView.setAdapter(foodMemoryAdapter);
			currentAdapter = foodMemoryAdapter;
		} else if (currentTab == TabType.eaten) {
			eatenTab.setChecked(true);
			listView.setAdapter(eatenAdapter);
			currentAdapter = eatenAdapter;
		}
		listView.invalidate();
		// islogin alone decides which header row shows and whether the tab strip is visible.
		if (PrefUtils.getBoolean("islogin", false)) {
			loginOnLayout.setVisibility(View.VISIBLE);
			loginOffLayout.setVisibility(View.GONE);
			tabInfoView.setVisibility(View.VISIBLE);
		} else {
			loginOnLayout.setVisibility(View.GONE);
			loginOffLayout.setVisibility(View.VISIBLE);
			tabInfoView.setVisibility(View.GONE);
		}
	}

	@Override
	public void bindListeners() {
		// Each listener receives this fragment and works through its package-visible fields, such
		// as userRequest, currentTab and listView.
		defaultHeaderImage.setOnClickListener(new LoginClickListener(this));
		pleaseLoginText.setOnClickListener(new LoginAltClickListener(this));
		tabGroup.setOnCheckedChangeListener(new TabCheckedChangeListener(this));
		dynamicEmptyView
				.setonReloadListener(new DynamicReloadListener(this));
		foodRecordEmptyView
				.setonReloadListener(new FoodRecordReloadListener(this));
		eatenEmptyView.setonReloadListener(new EatenReloadListener(this));
		listView.setOnScrollListener(new UserCenterScrollListener(this));
		listView.setOnItemClickListener(new UserCenterItemClickListener(this));
		listView.setPullToRefreshListener(new PullRefreshListener(this));
		moreButton.setOnClickListener(new OpenMoreListener(this));
		attentionLayout.setOnClickListener(new OpenFollowListener(this));
		fansLayout.setOnClickListener(new FollowPersonClickListener(this));
		ordersLayout.setOnClickListener(new MyOrderClickListener(this));
		collectionLayout.setOnClickListener(new MyCollectClickListener(this));
		arrowImage.setOnClickListener(new MyInformationClickListener(this));
		this.myInfoRow.setOnClickListener(new MyInformationAltClickListener(this));
	}

	private void toggleLike(int index) {
		// Without a network the tap is ignored and islike stays unchanged.
		if (!DensityUtil.isNetworkAvailable(getActivity()))
			return;
		// index must be a valid position in foodMemoryItems, or get throws.
		FoodMemoryListItem item = this.foodMemoryItems.get(index);
		// The local flag flips before the request is sent. For example, islike 1 becomes 0 and
		// sends "2", while -1 or 0 becomes 1 and sends "1".
		boolean mark = (item.getIslike() == 1);
		if (mark) {
			this.foodMemoryItems.get(index).setIslike(0);
			foodMemoryRequest.toggleLikeAt(item.getFoodmemory().getFmid(), "0",
					"2", index);
		} else {
			this.foodMemoryItems.get(index).setIslike(1);
			foodMemoryRequest.toggleLikeAt(item.getFoodmemory().getFmid(), "0",
					"1", index);
		}
		if (foodMemoryAdapter != null) {
			foodMemoryAdapter.notifyDataSetChanged();
		}
	}

	private void showUserHeader() {
		User user;
		Userstat info;

		if (this.userData != null) {
			user = this.userData.getUser();
			info = this.userData.getUserstat();
			if (user != null) {
				((MainApplication) (this.getActivity().getApplication())).user = user;
				this.nicknameText.setText(user.getNick());
				ImageLoaderHelper.getInstance(getActivity())
						.displayImageWithPlaceholderAndSize(avatarImage,
								user.getPicsrc().getPicUrlwithSizePattern("userbig"),
								48, 48, R.drawable.header_default);
				ImageLoaderHelper.getInstance(getActivity())
				.displayImageFromDiskCache(headerBackground,
						user.getPicsrc().getPicUrlwithSizePattern("usersmall"),
						R.drawable.defaultbackground,20);
			}
			if (info != null) {
				this.attentionCountText.setText(new StringBuilder(String.valueOf(info.getFollwusercnt())).toString());
				this.fansCountText.setText(new StringBuilder(String.valueOf(info.getFancnt())).toString());
				// The collection count is followed businesses plus liked food memories. For
				// example, 3 and 4 show 7.
				String tempstr = new StringBuilder(String.valueOf(info.getFollowbizcnt() + info.getLikefoodmemorycnt())).toString();
				if (tempstr.equals("null")) {
					this.collectionCountText.setText("");
				} else {
					this.collectionCountText.setText(tempstr);
				}
			}
			// The balance is copied onto the user object before it is displayed.
			String balance = this.userData.getBalance();
			if (user != null) {
				user.setBalance(balance);
			}
			this.balanceText.setText("余额 ￥" + balance);
			this.redEnvelopeText.setText("红包 "+(this.userData.getRedenvelopecnt()==null?"":this.userData.getRedenvelopecnt()));
			// Concatenating with "" turns a null order count into the text "null", which the check
			// below shows as empty.
			String orderCount = ""+this.userData.getBookordercnt();
			if (orderCount.equals("null")) {
				this.ordersCountText.setText("");
			} else {
				this.ordersCountText.setText(orderCount);
			}
		}

	}

	@Override
	public void onDestroyView() {
		// Pairs with the registration in findViews.
		PrefUtils.unregisterListener(this);
		super.onDestroyView();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedProfiles,
			String key) {
		// Only the islogin key is handled. Each branch resets list and header state to match the
		// new login state.
		if (key.equals("islogin")) {
			if (PrefUtils.getBoolean("islogin", false)) {
				// 已登录
				loginOnLayout.setVisibility(View.VISIBLE);
				loginOffLayout.setVisibility(View.GONE);
				// On login, feedPage returns to 0, and the profile and feed page 0 are requested
				// from the stored uid. The feed tab is then checked, with its empty view in state
				// 0.
				feedPage = 0;
				userRequest.loadUserData(PrefUtils.getString("uid", ""));
				userRequest.loadUserFeed(PrefUtils.getString("uid", ""), 0,
						pageSize, false,true,false);
				emptyContainer.setVisibility(View.VISIBLE);
				dynamicTab.setChecked(true);
				dynamicEmptyView.setVisibility(View.VISIBLE);
				dynamicEmptyView.switchStat(0);
				userId = PrefUtils.getString("uid", "");
				tabInfoView.setVisibility(View.VISIBLE);
			} else {
				// 未登录
				loginOnLayout.setVisibility(View.GONE);
				loginOffLayout.setVisibility(View.VISIBLE);
				// On logout, every list is cleared and its adapter notified, the header texts are
				// reset and userData is nulled. foodMemoryPage and eatenPage are left as they
				// were.
				feedItems.clear();
				feedAdapter.notifyDataSetChanged();
				foodMemoryItems.clear();
				foodMemoryAdapter.notifyDataSetChanged();
				eatenItems.clear();
				eatenAdapter.notifyDataSetChanged();
				emptyContainer.setVisibility(View.GONE);
				nicknameText.setText("");
				avatarImage.setImageResource(R.drawable.header_default);
				// All three empty views go to state -1 while emptyContainer is hidden.
				dynamicEmptyView.switchStat(-1);
				eatenEmptyView.switchStat(-1);
				foodRecordEmptyView.switchStat(-1);
				balanceText.setText("余额 ");
				redEnvelopeText.setText("红包 ");
				attentionCountText.setText("");
				fansCountText.setText("");
				ordersCountText.setText("");
				collectionCountText.setText("");
				userData = null;
				userId = "";
				headerBackground
						.setImageResource(R.drawable.defaultbackground);
				tabInfoView.setVisibility(View.GONE);
			}
		}
	}

}
