/*
 * Home screen fragment with a full-width banner carousel, up to three topic tiles and a
 * pull-to-refresh list of recommended businesses. Cached ad JSON is shown first, and then
 * ContentApi requests for ads and topics report back through onSuccess, which refills the shared
 * lists in place and redraws the banner, tiles and list. Handler message 1002 drives the banner
 * auto-advance and is re-posted every five seconds by restartBannerTimer. Message 1000 refreshes
 * the list on first creation, and on resume once five minutes have passed since the last
 * successful response. Small listener classes in this package read and write the package-private
 * fields directly.
 */
package com.fenrirel.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.activity.BizSearchActivity;
import com.fenrirel.activity.QuickBookSearchActivity;
import com.fenrirel.activity.QuickFindRestaurantActivity;
import com.fenrirel.adapter.ImagePagerAdapter;
import com.fenrirel.adapter.RecommendAdapter2;
import com.fenrirel.api.ContentApi;
import com.fenrirel.app.MainApplication;
import com.fenrirel.app.StoragePaths;
import com.fenrirel.customview.DragListView;
import com.fenrirel.customview.HomeActivityCallback;
import com.fenrirel.customview.OnRefreshLoadMoreListener;
import com.fenrirel.image.ImageLoaderHelper;
import com.fenrirel.core.GsonFactory;
import com.fenrirel.models.RecommendBiz;
import com.fenrirel.models.SalesPromotion;
import com.fenrirel.models.TopicAd;
import com.fenrirel.util.FileUtils;
import com.fenrirel.util.JsonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeBookFragment extends BaseFragment {

	/**
	 * Promotions behind the banner, from the cache or the getAds response; showSalesBanner maps
	 * them one-to-one, by index, onto bannerUrls.
	 */
	List<SalesPromotion> salesPromotions = new ArrayList<SalesPromotion>();

	private List<TopicAd> topicAds = new ArrayList<TopicAd>();

	/**
	 * Set in onAttach by casting the host activity, so a host that doesn't implement
	 * HomeActivityCallback throws ClassCastException on attach.
	 */
	HomeActivityCallback activityCallback;

	/**
	 * The same list instance is handed to RecommendAdapter2, so it is cleared and refilled in
	 * place, never replaced.
	 */
	List<RecommendBiz> recommendBizs = new ArrayList<RecommendBiz>();

	private ImageView searchIcon;

	/**
	 * 需要处理的事件类型
	 */

	private final int refreshMessageWhat = 1000;

	private RelativeLayout bannerContainer;

	private ImagePagerAdapter bannerAdapter;

	/**
	 * The current city from MainApplication as a string; pull-to-refresh reuses it for fetchAds.
	 */
	String cityId = "";

	private RecommendAdapter2 recommendAdapter;

	/**
	 * Built in initData with this fragment as its callback, so results arrive through onStart,
	 * onSuccess, onError and onFinish.
	 */
	ContentApi dataLoader;

	/**
	 * Lets onActivityCreated post the refresh message only once per instance; onResume also clears
	 * it.
	 */
	boolean needsRefresh = true;

	/**
	 * Shared with ImagePagerAdapter and read by BannerPageListener; its size is the page count
	 * used for the dots and the wrap-around in handleMessage.
	 */
	ArrayList<String> bannerUrls = new ArrayList<String>();

	LinearLayout homeTitleBar;

	LinearLayout restaurantBar;

	private RelativeLayout quickFindTitle;

	private RelativeLayout quickBookTitle;

	private View classificationView;

	private View quickFindView;

	private View quickBookSearchView;

	private int nextBanner = 0;

	private ViewPager bannerPager;

	LinearLayout bannerDots;

	DragListView listView;

	/**
	 * Static, so it is shared by every instance of this fragment. It starts at 0, so the first
	 * onResume always refreshes.
	 */
	private static long lastRefreshTime = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The view is not attached here; the fragment host adds the returned view itself.
		return inflater.inflate(R.layout.fragment_homebook, container, false);
	}

	@Override
	public void inflateTitleBar() {

		// The title bar goes into the base class's container, which findViews later searches for
		// the search icon.
		LayoutInflater.from(getActivity()).inflate(
				R.layout.titlebar_homebookfragment, container);

	}

	@Override
	public void onFinish(String requestType, Object response) {
		super.onFinish(requestType, response);

		// The spinner is stopped here and in onError, so it ends whether the request succeeds or
		// fails.
		if (listView != null) {
			listView.completeRefresh();
		}

	}

	@Override
	public void onError(String requestType, Object response) {
		super.onError(requestType, response);

		if (listView != null) {
			listView.completeRefresh();
		}

	}

	@Override
	public void onStart(String requestType, Object response) {
		super.onStart(requestType, response);

	}

	@Override
	public void findViews() {

		listView = (DragListView) getView()
				.findViewById(R.id.homebook_listview);

		// The banner, dots and topic tiles sit in a list header, so they scroll together with the
		// recommended list.
		View headView = View.inflate(getActivity(),
				R.layout.fragment_homebook_content, null);
		listView.addHeaderView(headView);

		// The search icon is looked up in the title bar container, not in the fragment's own view.
		searchIcon = (ImageView) container
				.findViewById(R.id.img_titlebar_search_iv);

		bannerContainer = (RelativeLayout) headView
				.findViewById(R.id.relative_fragment_home_imagecontent);

		bannerPager = (ViewPager) headView
				.findViewById(R.id.viewpager_fragment_home);

		bannerDots = (LinearLayout) headView
				.findViewById(R.id.linear_fragment_home_dotcontent);

		quickFindView = getView().findViewById(R.id.home_quickFindRestaurant_view);

		quickBookSearchView = getView().findViewById(R.id.home_quickBookSearch_view);
		
		classificationView = getView().findViewById(R.id.home_restaurants_classification_view);

		restaurantBar = (LinearLayout) getView().findViewById(
				R.id.linear_bar_restaurant);

		homeTitleBar = (LinearLayout) getView().findViewById(
				R.id.linear_title_home);
		
		quickFindTitle = (RelativeLayout) getView().findViewById(R.id.home_title_quickFindRestaurant);
		
		quickBookTitle = (RelativeLayout) getView().findViewById(R.id.home_title_quickBookSearch);
		
	}

	@Override
	protected void initExtras() {

		super.initExtras();

		// 先显示缓存的banner数据
		String adcache = FileUtils.readFile(StoragePaths.viewDataCacheDir, "getAds");
		if (!TextUtils.isEmpty(adcache)) {

			try {

				// The cache holds the ad array under key "ad". Gson parses it with
				// SalesPromotionTypeToken, which keeps the generic List<SalesPromotion> type that
				// erasure would otherwise lose.
				String adcontent = JsonUtils.getString(adcache, "ad");

				if (!TextUtils.isEmpty(adcontent)) {
					Type type = new SalesPromotionTypeToken(this).getType();
					List<SalesPromotion> tempSalesPros = new GsonFactory()
							.create().fromJson(adcontent, type);
					if (tempSalesPros != null) {
						salesPromotions.clear();
						salesPromotions.addAll(tempSalesPros);
						showSalesBanner();
					}
				}
			} catch (Exception e) {

				// Any failure while parsing or showing the cache is only logged; the banner then
				// waits for the network response.
				e.printStackTrace();
			}
		}
	}

	@Override
	public void initData() {

		// Appending an empty string turns the city value into the string that fetchAds takes.
		cityId = ((MainApplication) getActivity().getApplication())
				.getCurrentCity()
				+ "";
		dataLoader = new ContentApi(getActivity(), this);

		dataLoader.fetchAds(cityId, "300");

		// The topic request takes the raw city value rather than cityId.
		dataLoader.fetchTopicList(((MainApplication) getActivity()
				.getApplication()).getCurrentCity());

		recommendAdapter = new RecommendAdapter2(getActivity(), recommendBizs);
		// Both adapters wrap the shared lists, so later in-place refills only need
		// notifyDataSetChanged.
		bannerAdapter = new ImagePagerAdapter(getActivity(), bannerUrls);
	}

	@Override
	public void bindAdapter() {

		// The banner is screen-wide with height 5/16 of the width. For example, 1080 px gives
		// 1080*5/16 = 337 px after integer division.
		int screenW = getActivity().getWindowManager().getDefaultDisplay()
				.getWidth();

		ViewGroup.LayoutParams containerParams = bannerContainer.getLayoutParams();
		containerParams.width = screenW;
		containerParams.height = containerParams.width * 5 / 16;

		bannerContainer.setLayoutParams(containerParams);

		bannerPager.setAdapter(bannerAdapter);
		// Posts the first auto-advance tick.
		restartBannerTimer();

		// Draws the tiles from whatever topicAds holds now; if it is empty, the section is hidden.
		showTopicAds();

		listView.setAdapter(recommendAdapter);

	}

	@Override
	public void bindListeners() {

		bannerPager.setOnTouchListener(new BannerTouchListener(this));

		bannerAdapter.setOnItemClickListener(new PromotionClickListener(this));

		listView.setRefreshableAndLoadMoreable(true, false);

		listView.setOnScrollListener(new TitleBarScrollListener(this));
		listView.setOnRefreshAndLoadMoreListener(new OnRefreshLoadMoreListener() {

			// ------当下拉滚动到底部的时候，会触发此方法---
			@Override
			public void onLoadMore() {

				// Nothing is paged in here; this only ends the list's loading state.
				listView.completeRefresh();
			}

			// ------当下拉刷新的时候，会触发此方法---
			@Override
			public void onRefresh() {

				// Pull-to-refresh re-requests both feeds; onFinish and onError then stop the
				// spinner.
				dataLoader.fetchAds(cityId, "300");
				dataLoader.fetchTopicList(((MainApplication) getActivity()
						.getApplication()).getCurrentCity());

			}
		});

		listView.setOnItemClickListener(new BizItemClickListener(this));

		searchIcon.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),
						BizSearchActivity.class);
				startActivity(intent);
			}
		});
		
		quickBookSearchView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//快速预定搜索
				Intent intent = new Intent(getActivity(),
						QuickBookSearchActivity.class);
				startActivity(intent);
			}
		});
		
		
		quickFindView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//快速发现餐厅
				Intent intent = new Intent(getActivity(),
						QuickFindRestaurantActivity.class);
				startActivity(intent);
			}
		});
	
		// The title-bar items open the same two activities as the header views above.
		quickFindTitle.setOnClickListener(new OpenQuickFindListener(this));
	
		quickBookTitle.setOnClickListener(new OpenQuickBookListener(this));
		
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Refreshes once when the fragment is first created.
		if (needsRefresh) {
			handler.sendEmptyMessage(refreshMessageWhat);
			needsRefresh = false;
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		activityCallback = (HomeActivityCallback) activity;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshes after more than five minutes (300,000 ms) since the last successful response.
		if (System.currentTimeMillis() - lastRefreshTime > 1000 * 60 * 5) {
			handler.sendEmptyMessage(refreshMessageWhat);
			needsRefresh = false;
		}
	}
	
	int currentBanner = 0;

	@Override
	public void onSuccess(final String requestType, final Object response) {
		super.onSuccess(requestType, response);
		// Drops responses that arrive after the fragment has detached, since the code below needs
		// the activity and views.
		if (getActivity() == null) {
			return;
		}

		// Only successes update the timestamp, so a failed request doesn't delay the next resume
		// refresh.
		lastRefreshTime = System.currentTimeMillis();

		if ("getAds".equals(requestType)) {
			salesPromotions.clear();
			salesPromotions.addAll((List<SalesPromotion>) response);

			showSalesBanner();

			listView.completeRefresh();

		} else if ("getTopiclist".equals(requestType)) {
			// The topic response is a map with tiles under "ad" and businesses under
			// "recommendbizandfoodmemory". A missing key leaves that part of the screen unchanged.
			HashMap<String, Object> map = (HashMap<String, Object>) response;

			List<TopicAd> tempTopicAds = (List<TopicAd>) map.get("ad");

			if (tempTopicAds != null) {
				this.topicAds.clear();
				this.topicAds.addAll(tempTopicAds);
				showTopicAds();
			}
			List<RecommendBiz> tempRecommendBizs = (List<RecommendBiz>) map
					.get("recommendbizandfoodmemory");

			if (tempRecommendBizs != null) {
				recommendBizs.clear();
				recommendBizs.addAll(tempRecommendBizs);

				recommendAdapter.notifyDataSetChanged();
			}

		}
	}
	
	private void showTopicAds(){
		
		// All three tile slots are always walked, and slot i shows only if a topic exists at i.
		// For example, two topics show slots 0 and 1 and hide slot 2.
		if (topicAds.size() > 0) {
			classificationView.setVisibility(View.VISIBLE);
			for (int i = 0; i < 3; i++) {
				bindClassificationItem(i, i < topicAds.size(),
						i < topicAds.size() ? topicAds.get(i) : null);
			}
		 }else{
		
			 classificationView.setVisibility(View.GONE);
		 }
	}

	/**
	 * Maps slot 0–2 to its own tile, divider line and star views, and b sets their visibility. A
	 * non-null topicAd loads the icon with a per-slot drawable argument and sets the title,
	 * subtitle and click target. Callers must pass 0 to 2, as showTopicAds does.
	 */
	private void bindClassificationItem(int i, boolean b, TopicAd topicAd) {

		View item;
		View line;
		View star;
		switch (i) {
		case 0:
			item = classificationView.findViewById(R.id.home_restaurants_classification_view_item_1);
			line = classificationView.findViewById(R.id.home_restaurants_classification_dividing_line_1);
			star = classificationView.findViewById(R.id.home_restaurants_classification_dividing_line_star_1);
			ImageView iv1 = (ImageView)item.findViewById(R.id.home_restaurants_classification_view_item_icon);
			if(topicAd != null){	
				ImageLoaderHelper.getInstance(getActivity()).displayImageWithDisplayer(iv1, topicAd.getPicsrc().getPicUrlwithSizePattern("userbig"), R.drawable.rest_class_1_icon);
			}
			
			break;
		case 1:
			item = classificationView.findViewById(R.id.home_restaurants_classification_view_item_2);
			line = classificationView.findViewById(R.id.home_restaurants_classification_dividing_line_2);
			star = classificationView.findViewById(R.id.home_restaurants_classification_dividing_line_star_2);
			ImageView iv2 = (ImageView)item.findViewById(R.id.home_restaurants_classification_view_item_icon);
			if(topicAd != null){	
			
				ImageLoaderHelper.getInstance(getActivity()).displayImageWithDisplayer(iv2, topicAd.getPicsrc().getPicUrlwithSizePattern("userbig"), R.drawable.rest_class_2_icon);
			}
			
			break;
		case 2:
			item = classificationView.findViewById(R.id.home_restaurants_classification_view_item_3);
			line = classificationView.findViewById(R.id.home_restaurants_classification_dividing_line_3);
			star = classificationView.findViewById(R.id.home_restaurants_classification_dividing_line_star_3);
			ImageView iv3 = (ImageView)item.findViewById(R.id.home_restaurants_classification_view_item_icon);
			if(topicAd != null){	
				ImageLoaderHelper.getInstance(getActivity()).displayImageWithDisplayer(iv3, topicAd.getPicsrc().getPicUrlwithSizePattern("userbig"), R.drawable.rest_class_3_icon);
			}
			
			break;

		default:
			item = null;
			line = null;
			star = null;
			break;
		}

		item.setVisibility(b ? View.VISIBLE : View.GONE);
		line.setVisibility(b ? View.VISIBLE : View.GONE);
		star.setVisibility(b ? View.VISIBLE : View.GONE);
		
		TextView tv1 = (TextView)item.findViewById(R.id.home_restaurants_classification_view_item_title);
		TextView tv2 = (TextView)item.findViewById(R.id.home_restaurants_classification_view_item_subtitle);
		
		// A hidden slot keeps its earlier text and click listener, because these are only set when
		// topicAd is non-null.
		if(topicAd != null){	
			tv1.setText(topicAd.getTitle());
			tv2.setText(topicAd.getSubtitle());
			item.setOnClickListener(new TopicAdClickListener(this, topicAd));
		}
		
	}

	@Override
	protected void handleMessage(Message msg) {

		// 1000 starts a refresh through the list. 1002 is the auto-advance tick and only
		// reschedules itself while there are no banners.
		if (msg.what == refreshMessageWhat) {
			// The refresh is handed to DragListView.
			listView.clickRefresh();
		} else if (msg.what == 1002 && bannerUrls.size() != 0) {
			// 自动切换到下一张banner
			nextBanner = currentBanner + 1;
			
			// Wraps past the last page. For example, with 4 banners and currentBanner 3,
			// nextBanner is 4 and 4 % 4 = 0, which shows the first page.
			bannerPager.setCurrentItem(nextBanner % bannerUrls.size());
			// Re-posting keeps the five-second cycle running.
			restartBannerTimer();
		} else if (msg.what == 1002) {
			// No banners yet; keep the tick pending until some arrive.
			restartBannerTimer();
		}
		super.handleMessage(msg);
	}

	final void restartBannerTimer() {

		// Pending ticks are removed first, so after this call exactly one 1002 is queued and
		// touches never stack up extra ticks.
		handler.removeMessages(1002);
		handler.sendEmptyMessageDelayed(1002, 5000L);
	}

	/**
	* 处理banner图片的显示
	*/
	private void showSalesBanner() {

		// Rebuilds the URLs with the "orig" size pattern, so index i in bannerUrls matches index i
		// in salesPromotions.
		bannerUrls.clear();
		for (SalesPromotion p : salesPromotions) {
			bannerUrls.add(p.getPicsrc().getPicUrlwithSizePattern("orig"));
		}
		
		buildBannerDots();

		bannerAdapter.notifyDataSetChanged();
		// Each rebuild attaches a fresh page listener in place of the previous one.
		bannerPager.setOnPageChangeListener(new BannerPageListener(this));
	}



	private 	void buildBannerDots() {
		
		bannerDots.removeAllViews();
        // Zero or one banner gets no dots.
        if (bannerUrls.size() <= 1) {
            return;
        }
		for (int i = 0; i < bannerUrls.size(); i++) {
			ImageView dotImage = new ImageView(getActivity());
			if (i == 0) {
				dotImage.setImageResource(R.drawable.dot_select);
			} else {
				dotImage.setImageResource(R.drawable.dot_nomal);
			}
			dotImage.setPadding(5, 5, 5, 5);
			// Dot 0 starts selected; BannerPageListener updates the dots after later page changes.
			bannerDots.addView(dotImage, i);
		}
	}
}
