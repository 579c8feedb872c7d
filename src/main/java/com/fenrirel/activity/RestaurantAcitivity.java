/*
 * Shows a paged list of restaurants around the device location, filtered by area, cuisine, average
 * price and theme, plus distance when the screen is opened with the nearby theme id. The base
 * lifecycle hooks build the views, read the intent's theme data, and bind the list; bindData
 * starts location, and onLocationReceived calls refreshBizList once the position has moved at
 * least 50 m. refreshBizList and loadMoreBiz both send the shared filter fields and pageIndex to
 * BizApi. Its onStart, onSuccess, onError and onFinish callbacks append rows, refill the area,
 * cuisine and price choices, and switch the empty view. The filter panel slides in and out,
 * guarded by isLocked and tracked by conditionOpen.
 */
package com.fenrirel.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.fenrirel.R;
import com.fenrirel.adapter.BizSimpleAdapter;
import com.fenrirel.adapter.ConditionListAdapter;
import com.fenrirel.adapter.FilterTextAdapter;
import com.fenrirel.api.BizApi;
import com.fenrirel.app.ApiUrls;
import com.fenrirel.app.MainApplication;
import com.fenrirel.customview.DragListView;
import com.fenrirel.customview.ListViewEmptyView;
import com.fenrirel.models.Biz;
import com.fenrirel.models.BizWithDis;
import com.fenrirel.models.ThemeSearch;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 餐厅列表页面
 */
public class RestaurantAcitivity extends BaseActivity {

	/**
	 * Set up in bindListeners to allow load-more but not pull-to-refresh, so fresh searches come
	 * only from refreshBizList.
	 */
	private DragListView listView;
	private BizSimpleAdapter adapter;
	private TextView addressText;
	ImageView locationIcon;

	private BizApi bizPresenter;

	/**
	 * Shared with the adapter: refreshBizList clears it and onSuccess appends each page's Biz
	 * objects, so every change is followed by notifyDataSetChanged.
	 */
	List<Biz> bizList = new ArrayList<Biz>();

	// 筛选框显示和隐藏动画
	private Animation showAnimation;
	private Animation hideAnimation;
	Animation rotateAnimation;

	// 是否锁定筛选框操作
	boolean isLocked = false;
	// 筛选框是否打开
	boolean conditionOpen = false;;

	// 分页请求参数
	int pageIndex;
	/**
	 * pageIndex is the zero-based count of non-empty pages received so far, and it is sent as-is
	 * with this size. A refresh sends page 0, and after its first page arrives the next load-more
	 * sends page 1.
	 */
	private int pageSize = 20;

	// 搜索条件参数
	String selectedArea = "";
	/**
	 * These hold the labels picked in the panel, including the "all" labels that onSuccess puts at
	 * index 0. Both search methods send those "all" labels as empty strings.
	 */
	String selectedCuisine = "";
	String selectedPrice = "";
	int categoryType;
	boolean filterTakeout;
	int sortType;
	private String currentAddress = "";
	private double latitude;
	private double longitude;
	private String cityId;
	/**
	 * Read from the intent's "tsid" extra; the search methods replace the nearby marker id with an
	 * empty string before sending.
	 */
	String themeId;
	/**
	 * initData assigns this only for the nearby theme, setting it to "1" to match the first
	 * distance option "1千米".
	 */
	String distance;

	// 是否处于刷新中
	private boolean isRefreshing;

	private LinearLayout backLayout;

	private ListViewEmptyView emptyView;
	private View touchView;

	// 条件筛选条目
	FrameLayout conditionContainer;
	LinearLayout conditionLayout;
	private View themeSearchView;
	TextView themeSearchText;

	// 区域列表
	List<String> areaList = new ArrayList<String>();

	// 菜系列表
	List<String> cuisineList = new ArrayList<String>();

	// 人均消费列表
	List<String> priceList = new ArrayList<String>();

	/**
	 * Kept parallel to themeList: index i of each refers to the same theme, including the "全部主题"
	 * entry at index 0.
	 */
	ArrayList<String> themeNameList = new ArrayList<String>();
	ArrayList<ThemeSearch> themeList = new ArrayList<ThemeSearch>();
	FilterTextAdapter themeAdapter;

	FilterTab pageState;

	// 三个tab
	RadioButton distanceTab;
	RadioButton cuisineTab;
	RadioButton priceTab;

	/**
	 * Both start at -1 and are passed unchanged into every search request made here.
	 */
	private int sortOrder = -1;
	private int rangeIndex = -1;

	// 距离筛选列表
	List<String> distanceList = new ArrayList<String>();

	private View occupyingView;

	boolean filterOpenNow;

	private ImageView filterIcon;

	@Override
	public void initViews() {
		inflateContent(R.layout.activity_restarant);
		setTitleBarLayout(R.layout.titlebar_restatantfragment);

		listView = (DragListView) findViewById(R.id.listview_fragment_restauran);

		conditionContainer = (FrameLayout) findViewById(R.id.condcation_content_fragment_restauant);
		conditionLayout = (LinearLayout) findViewById(R.id.condcationRelative_fragment_restauant);
		touchView = (View) findViewById(R.id.touchview_fragment_restauran);

		// titlebar
		distanceTab = (RadioButton) findViewById(R.id.text_one_fragment_restuant);
		cuisineTab = (RadioButton) findViewById(R.id.text_two_fragment_restuant);
		priceTab = (RadioButton) findViewById(R.id.text_three_fragment_restuant);

		emptyView = (ListViewEmptyView) findViewById(R.id.listviewEmpty_fragment_restuant);
		addressText = (TextView) findViewById(R.id.text_fragment_restuant_add);
		locationIcon = (ImageView) findViewById(R.id.img_fragment_restuant_locationstart);

		backLayout = (LinearLayout) findViewById(R.id.linear_restuant_back);

		occupyingView = (View) findViewById(R.id.condcation_occupying_view);

		themeSearchView = (View) findViewById(R.id.text_titlebar_themesearch_view);
		themeSearchText = (TextView) findViewById(R.id.text_titlebar_themesearch_tv);

		filterIcon = (ImageView) findViewById(R.id.filter_iv);

	}

	@Override
	public void initData() {
		setNeedLocation(true);

		themeSearchText.setText("全部主题");
		// Both values come from the launching intent; without a "tsList" extra themeList is null
		// and themeNameList stays empty.
		themeId = getIntent().getStringExtra("tsid");
		themeList = (ArrayList<ThemeSearch>) getIntent().getSerializableExtra("tsList");

		if (themeList != null) {
			// A leading nearby entry is dropped and an "all themes" entry with an empty tsid is
			// put first. For example, [nearby, A, B] becomes [全部主题, A, B].
			if (themeList.size() > 0 && "theme_nearby_id".equals(themeList.get(0).getTsid())) {
				themeList.remove(0);
			}

			ThemeSearch all = new ThemeSearch();
			all.setName("全部主题");
			all.setTsid("");
			themeList.add(0, all);

			for (int i = 0; i < themeList.size(); i++) {
				// The title switches to the name whose tsid equals the intent's themeId; if none
				// matches, it keeps "全部主题".
				if (themeId != null && themeId.equals(themeList.get(i).getTsid())) {
					themeSearchText.setText(themeList.get(i).getName());
				}
				themeNameList.add(themeList.get(i).getName());
			}
		}

		// This reads the intent extra rather than themeId, as does showDistanceList, because the
		// search methods overwrite themeId with "".
		if ("theme_nearby_id".equals(getIntent().getStringExtra("tsid"))) {
			distanceList.add("1千米");
			distanceList.add("3千米");
			distanceList.add("5千米");
			distanceList.add("10千米");

			distance = "1";
			distanceTab.setText("1千米");
		} else {
			distanceTab.setText("全部地区");
		}

		cityId = ((MainApplication) getApplication()).getCurrentCity();

		bizPresenter = new BizApi(this, this);

		adapter = new BizSimpleAdapter(this, bizList);

		// The panel slides from one own-height above into place over 300 ms. hideAnimation
		// reverses this, and setFillAfter keeps each end position after the animation stops.
		showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		showAnimation.setDuration(300);
		showAnimation.setFillAfter(true);
		hideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
		hideAnimation.setDuration(300);
		hideAnimation.setFillAfter(true);

		rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);
	}

	@Override
	public void bindData() {
		addressText.setText(currentAddress);
		listView.setAdapter(adapter);
		// 加载数据
		if (adapter.getCount() == 0) {
			// On first bind the adapter is empty, so the loading state 0 is shown and location
			// starts. The first search runs only when onLocationReceived sees a far enough
			// position.
			emptyView.setVisibility(View.VISIBLE);
			emptyView.switchStat(0);
			locationClient.start();
		}

		if ("theme_nearby_id".equals(themeId)) {
		}
	}

	@Override
	public void bindListeners() {
		// 列表刷新加载
		listView.setRefreshableAndLoadMoreable(false, true);
		listView.setOnRefreshAndLoadMoreListener(new RestaurantRefreshListener(this));
		listView.setOnItemClickListener(new BizItemClickListener2(this));

		distanceTab.setOnClickListener(new FirstTabClickListener(this));
		cuisineTab.setOnClickListener(new SecondTabClickListener(this));
		priceTab.setOnClickListener(new ThirdTabClickListener(this));

		themeSearchView.setOnClickListener(new FourthTabClickListener(this));

		touchView.setOnTouchListener(new DismissTouchListener(this));
		locationIcon.setOnClickListener(new StartAnimationClickListener(this));
		emptyView.setonReloadListener(new RestaurantRefreshCallback(this));

		backLayout.setOnClickListener(new RestaurantCloseClickListener(this));

		filterIcon.setOnClickListener(new FilterDialogClickListener(this));
	}

	/**
	 * 条件筛选布局关闭
	 */
	final void hideConditionContainer() {
		// While isLocked is set, close requests are ignored, and open requests are ignored in
		// showConditionContainer too.
		if (!isLocked) {
			distanceTab.setChecked(false);
			cuisineTab.setChecked(false);
			priceTab.setChecked(false);
			// Removes whichever list the last show call inflated, so the next show adds a single
			// fresh list to the container.
			conditionContainer.removeAllViews();

			// 收起筛选框
			conditionOpen = false;
			conditionContainer.startAnimation(hideAnimation);
			hideAnimation.setAnimationListener(new HideAnimationListener(this));
		}
	}

	/**
	 * 条件筛选布局打开
	 */
	final void showConditionContainer() {
		if (!isLocked) {
			// conditionOpen is set before the slide-in starts, so it reads true for the whole
			// animation.
			conditionOpen = true;
			conditionLayout.setVisibility(View.VISIBLE);
			conditionContainer.startAnimation(showAnimation);
			showAnimation.setAnimationListener(new AnimationResetListener(this));
		}
	}

	/**
	 * 显示距离列表
	 */
	final void showDistanceList() {

		occupyingView.setVisibility(View.VISIBLE);

		// Each show method inflates a new list with no parent and adds it to the container;
		// hideConditionContainer removes it again.
		View condcationView = LayoutInflater.from(this).inflate(R.layout.condcation_layout, null);
		ListView listView = (ListView) condcationView.findViewById(R.id.listview_condcation);

		// Nearby mode offers the fixed distance options; otherwise it offers the areas from the
		// latest search response, whose first entry is "全部地区".
		if ("theme_nearby_id".equals(getIntent().getStringExtra("tsid"))) {
			listView.setAdapter(new ConditionListAdapter(this, distanceList));
		} else {
			listView.setAdapter(new ConditionListAdapter(this, areaList));
		}
		listView.setOnItemClickListener(new ThemeSortItemClickListener(this));
		conditionContainer.addView(condcationView);
	}

	/**
	 * 显示菜系列表
	 */
	final void showCuisineList() {

		occupyingView.setVisibility(View.VISIBLE);

		View condcationView = LayoutInflater.from(this).inflate(R.layout.condcation_layout, null);
		ListView listView = (ListView) condcationView.findViewById(R.id.listview_condcation);

		listView.setAdapter(new ConditionListAdapter(this, cuisineList));

		listView.setOnItemClickListener(new RegionItemClickListener(this));
		conditionContainer.addView(condcationView);
	}

	/**
	 * 显示人均消费列表
	 */
	final void showPriceList() {

		occupyingView.setVisibility(View.VISIBLE);

		View condcationView = LayoutInflater.from(this).inflate(R.layout.condcation_layout, null);
		ListView listView = (ListView) condcationView.findViewById(R.id.listview_condcation);

		listView.setAdapter(new ConditionListAdapter(this, priceList));

		listView.setOnItemClickListener(new CategoryItemClickListener(this));
		conditionContainer.addView(condcationView);
	}

	/**
	 * 显示主题列表
	 */
	final void showThemeList() {

		// Unlike the other three lists, the theme list hides occupyingView instead of showing it.
		occupyingView.setVisibility(View.GONE);

		View condcationView = LayoutInflater.from(this).inflate(R.layout.condcation_layout, null);
		ListView listView = (ListView) condcationView.findViewById(R.id.listview_condcation);

		listView.setAdapter(new ConditionListAdapter(this, themeNameList));

		listView.setOnItemClickListener(new ThemeSearchItemClickListener(this));
		conditionContainer.addView(condcationView);
	}

	/**
	 * 刷新列表信息
	 */
	final void refreshBizList() {
		// The list is cleared and pageIndex reset before the request goes out, so old rows vanish
		// at once. While isRefreshing is true, onSuccess drops load-more pages that arrive late.
		listView.completeLoadMore();
		bizList.clear();

		pageIndex = 0;
		adapter.notifyDataSetChanged();
		isRefreshing = true;

		bizPresenter.sendRaw(ApiUrls.bizSearchUrl);

		// The "all" labels become empty strings. For example, "不限" selected for price sends price
		// "".
		String area = "全部地区".equals(selectedArea) ? "" : selectedArea;
		String cuisine = "全部菜系".equals(selectedCuisine) ? "" : selectedCuisine;
		String price = "不限".equals(selectedPrice) ? "" : selectedPrice;

		// The nearby id is never sent as a theme; in nearby mode only distance carries the filter.
		if ("theme_nearby_id".equals(themeId)) {
			themeId = "";
		}
		// Coordinates become strings by concatenation, so 116.4 is sent as "116.4". The final
		// argument is true here and false in loadMoreBiz.
		bizPresenter.searchBiz(cityId, "", cuisine, area, price, categoryType, "", longitude + "", latitude + "",
				pageIndex, pageSize, themeId, distance, filterOpenNow, filterTakeout, sortOrder, rangeIndex, true);
	}

	/**
	 * Sends the same filters with the current pageIndex and leaves bizList as it is, so results
	 * are appended in onSuccess.
	 */
	final void loadMoreBiz() {

		String area = "全部地区".equals(selectedArea) ? "" : selectedArea;
		String cuisine = "全部菜系".equals(selectedCuisine) ? "" : selectedCuisine;
		String price = "不限".equals(selectedPrice) ? "" : selectedPrice;

		if ("theme_nearby_id".equals(themeId)) {
			themeId = "";
		}

		bizPresenter.searchBiz(cityId, "", cuisine, area, price, categoryType, "", longitude + "", latitude + "",
				pageIndex, pageSize, themeId, distance, filterOpenNow, filterTakeout, sortOrder, rangeIndex, false);
	}

	@Override
	protected void onLocationReceived(BDLocation location) {
		super.onLocationReceived(location);
		double longi = location.getLongitude();
		double lati = location.getLatitude();
		// The stored coordinates start at 0,0, so the first update far from that point triggers a
		// search. After that, only moves of 50 m or more refresh the list.
		if (DistanceUtil.getDistance(new LatLng(lati, longi), new LatLng(latitude, longitude)) >= 50) {
			longitude = location.getLongitude();
			latitude = location.getLatitude();
			refreshBizList();
		}

		currentAddress = location.getAddrStr();
		// A null address is shown as an empty text.
		if (currentAddress == null) {
			currentAddress = "";
		}
		addressText.setText(currentAddress);
		// Stops any animation running on the location icon once an update has been handled.
		locationIcon.clearAnimation();
	}

	@Override
	public void onSuccess(String action, Object data) {
		super.onSuccess(action, data);
		if (action.equals("searchBiz_isNew")) {
			// 新增加载
			Map<String, Object> result = (Map<String, Object>) data;
			// The three filter lists are replaced by each response and get their "all" label at
			// index 0. A list absent from the response stays null.
			areaList = ((List<String>) result.get("countylist"));
			cuisineList = ((List<String>) result.get("cuisinelist"));
			priceList = ((List<String>) result.get("avgdesclist"));

			if (areaList != null) {
				areaList.add(0, "全部地区");
			}
			if (cuisineList != null) {
				cuisineList.add(0, "全部菜系");
			}
			if (priceList != null) {
				priceList.add(0, "不限");
			}

			List<BizWithDis> biz = ((List<BizWithDis>) result.get("bizlist"));

			// 设置列表
			if (!biz.isEmpty()) {
				pageIndex++;
				for (BizWithDis bizWithDis : biz) {
					// Distance, good ratio and recommendation are copied from the wrapper onto the
					// Biz, since the adapter only holds Biz objects.
					bizWithDis.getBiz().setDis(bizWithDis.getDis());
					bizWithDis.getBiz().setGoodratio(bizWithDis.getGoodratio());
					bizWithDis.getBiz().setGourmetrecommend(bizWithDis.getGourmetrecommend());
					bizList.add(bizWithDis.getBiz());
				}
			} else {
				emptyView.switchStat(1);
			}
			adapter.notifyDataSetChanged();
		} else if (action.equals("searchBiz_isMore")) {
			// 加载更多
			Map<String, Object> result = (Map<String, Object>) data;
			areaList = ((List<String>) result.get("countylist"));
			cuisineList = ((List<String>) result.get("cuisinelist"));
			priceList = ((List<String>) result.get("avgdesclist"));

			if (areaList != null) {
				areaList.add(0, "全部地区");
			}
			if (cuisineList != null) {
				cuisineList.add(0, "全部菜系");
			}
			if (priceList != null) {
				priceList.add(0, "不限");
			}

			List<BizWithDis> biz = ((List<BizWithDis>) result.get("bizlist"));

			// 设置列表
			if (!biz.isEmpty()) {
				// A load-more page is discarded while isRefreshing is true; the footer is still
				// released by completeLoadMore.
				if (!isRefreshing) {
					pageIndex++;
					for (BizWithDis bizWithDis : biz) {
						bizWithDis.getBiz().setDis(bizWithDis.getDis());
						bizWithDis.getBiz().setGoodratio(bizWithDis.getGoodratio());
						bizWithDis.getBiz().setGourmetrecommend(bizWithDis.getGourmetrecommend());
						bizList.add(bizWithDis.getBiz());
					}
				}
				listView.completeLoadMore();
			} else {
				// An empty load-more page marks the list as having no further pages.
				listView.noMore();
			}
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onStart(String action, Object data) {
		super.onStart(action, data);
		if (action.equals("searchBiz_isNew")) {
			// A fresh search has started, so later load-more pages are accepted again.
			isRefreshing = false;
			if (bizList.size() == 0) {
				emptyView.setVisibility(View.VISIBLE);
			} else {
				emptyView.setVisibility(View.GONE);
			}
		} else if (action.equals("searchBiz_isMore")) {
			// 加载更多
		}
	}

	@Override
	public void onError(String action, Object data) {
		super.onError(action, data);
		if (action.equals("searchBiz_isNew")) {
			// Empty view state 2 is used for a failed fresh search, 1 for an empty first page, and
			// 0 during setup.
			emptyView.switchStat(2);
		} else if (action.equals("searchBiz_isMore")) {
			// Releases the load-more footer after a failed page request so another load can be
			// triggered.
			listView.completeLoadMore();
		}
	}

	@Override
	public void onFinish(String action, Object data) {
		super.onFinish(action, data);
		if (action.equals("searchBiz_isNew")) {
			// After a fresh search ends, the empty view stays visible only if no rows were added.
			if (bizList.size() == 0) {
				emptyView.setVisibility(View.VISIBLE);
			} else {
				emptyView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
	}
}
