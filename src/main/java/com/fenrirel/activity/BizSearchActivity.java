/*
 * Lets the user search restaurants through a search box with local search history, a paged result
 * list, and three tabs (district, cuisine, average price) that each drop down a condition panel.
 * initViews finds the views, initData builds the requester, adapters and animations on them, and
 * bindData and bindListeners then use both, so they must run in that order. Searches go out
 * through BizApi with the filter, sort, location and paging fields held here, and results come
 * back through onStart, onSuccess, onError and onFinish, keyed by the types "searchBiz_isNew" and
 * "searchBiz_isMore". The listener classes each receive this activity and drive it through its
 * package-private fields and methods.
 */
package com.fenrirel.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.fenrirel.R;
import com.fenrirel.adapter.BizSimpleAdapter;
import com.fenrirel.adapter.ConditionListAdapter;
import com.fenrirel.adapter.FilterTextAdapter;
import com.fenrirel.adapter.SearchHistoryAdapter;
import com.fenrirel.api.BizApi;
import com.fenrirel.api.LocalDatabase;
import com.fenrirel.app.ApiUrls;
import com.fenrirel.app.MainApplication;
import com.fenrirel.customview.DragListView;
import com.fenrirel.customview.ListViewEmptyView;
import com.fenrirel.models.Biz;
import com.fenrirel.models.BizWithDis;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 餐厅搜索功能类
 */
public class BizSearchActivity extends BaseActivity {
	SearchTab conditionHolder;
	private DragListView bizListView;
	// 搜索框输入内容清除
	View clearView;
	// 历史记录搜索
	View historyView;
	private ListView historyList;
	private SearchHistoryAdapter historyAdapter;
	private View backButton;
	EditText searchEdit;
	private BizSimpleAdapter bizAdapter;
	List<Biz> bizList = new ArrayList<Biz>();
	/**
	 * Page number sent with the next request. searchFirstPage and resetConditions set it to 0, and
	 * onSuccess adds 1 after every non-empty page of results.
	 */
	int pageIndex;
	private View historyFooter;
	RadioButton districtButton, cuisineButton, priceButton;
	ImageView locationIcon;
	FrameLayout conditionContent;
	private Animation hideAnim, showAnim;
	private TextView addressText;
	LinearLayout conditionLayout;
	private ListViewEmptyView emptyView;
	private View touchView;
	/**
	 * While true, hideConditionPanel and showConditionPanel do nothing. resetConditions clears it.
	 */
	boolean conditionBusy = false;
	boolean conditionShown = false;

	// 附近参数
	private double longitude;
	/**
	 * Set by onLocationReceived; until the first fix both coordinates are 0.0 and go out as "0.0".
	 */
	private double latitude;

	int sortType;
	private ImageView filterIcon;
	boolean filterOpen;
	boolean filterDiscount;
	// 城市id
	private String cityId;
	private String themeId;
	// 地址参数
	private String currentAddress = "";
	int minCost;
	/**
	 * 分页大小
	 */
	private int pageSize = 20;
	/**
	 * 筛选参数
	 */
	String districtFilter = "";
	/**
	 * Hold the selected condition text. The "all" labels are turned back into "" before a request
	 * is sent.
	 */
	String cuisineFilter = "";
	String priceFilter = "";
	// 是否正在刷新数据
	private boolean refreshing;
	String extraParam;
	// 筛选条件数据源
	List<String> districtList = new ArrayList<String>();
	List<String> cuisineList = new ArrayList<String>();
	List<String> priceList = new ArrayList<String>();

	/**
	 * Both start at -1 and are passed unchanged to every searchBiz call.
	 */
	private int sortMode = -1;
	private int rangeMode = -1;
	/**
	 * When the theme id is "theme_nearby_id", initData gives this list to the district adapter in
	 * place of districtList; onSuccess only refills districtList.
	 */
	List<String> nearbyList = new ArrayList<String>();

	/**
	 * Adapter
	 */
	private ConditionListAdapter districtAdapter;
	private ConditionListAdapter cuisineAdapter;
	private ConditionListAdapter priceAdapter;

	FilterTextAdapter pickerAdapter;
	private BizApi bizRequester;

	/**
	 * Sent to searchBiz as a string, "" by default.
	 */
	String distanceRange = "";
	Animation rotateAnim;

	/**
	 * 历史记录数据源
	 */
	List<String> historyItems = new ArrayList<String>();

	/**
	 * Queries local history of kind 0 with the trimmed search text, or with "" when empty is true.
	 * It refills historyItems in place because historyAdapter wraps that same list. The
	 * clear-history footer is kept only while there are entries, and the footer count check stops
	 * it from being added twice.
	 */
	final void refreshHistory(boolean empty) {
		List<String> filterHistory = LocalDatabase.getInstance(this)
				.getSearchHistory(empty ? "" : searchEdit.getText().toString().trim(), 0);
		historyItems.clear();
		historyItems.addAll(filterHistory);
		historyAdapter.notifyDataSetChanged();

		if (historyItems.size() > 0) {
			if (historyList.getFooterViewsCount() == 0) {
				historyList.addFooterView(historyFooter);
			}
		} else {
			if (historyList.getFooterViewsCount() > 0) {
				historyList.removeFooterView(historyFooter);
			}
		}
	}

	/**
	 * Restores the tab labels, empties the filters and the condition lists, hides the panel and
	 * sets paging back to page 0 with size 20. It also clears conditionBusy so the next show or
	 * hide is not blocked. It starts no search.
	 */
	final void resetConditions() {
		districtButton.setChecked(false);
		cuisineButton.setChecked(false);
		priceButton.setChecked(false);
		districtButton.setText("全部地区");
		cuisineButton.setText("全部菜系");
		priceButton.setText("人均消费");
		conditionContent.removeAllViews();
		conditionBusy = false;
		conditionContent.clearAnimation();
		conditionLayout.setVisibility(View.GONE);
		pageIndex = 0;
		pageSize = 20;
		districtFilter = "";
		cuisineFilter = "";
		priceFilter = "";
		sortType = 0;
		districtList.clear();
		cuisineList.clear();
		priceList.clear();
		filterOpen = false;
		filterDiscount = false;
	}

	/**
	 * Unchecks all tabs, drops the panel content, and slides the content up by its own height. A
	 * new listener object is attached on every call.
	 */
	final void hideConditionPanel() {
		if (!conditionBusy) {
			districtButton.setChecked(false);
			cuisineButton.setChecked(false);
			priceButton.setChecked(false);
			conditionContent.removeAllViews();
			conditionShown = false;
			conditionContent.startAnimation(hideAnim);
			hideAnim.setAnimationListener(new BizSearchHideAnimationListener(this));
		}
	}

	/**
	 * The layout is made visible before the animation starts; otherwise the slide-in could not be
	 * seen.
	 */
	final void showConditionPanel() {
		if (!conditionBusy) {
			conditionShown = true;
			conditionLayout.setVisibility(View.VISIBLE);
			conditionContent.startAnimation(showAnim);
			showAnim.setAnimationListener(new BizSearchShowAnimationListener(this));
		}
	}

	/**
	 * Each call inflates a new list and adds it to conditionContent. The hide and reset methods
	 * remove all views so that panels do not pile up. Row clicks are handled by
	 * BizSearchCategoryItemListener.
	 */
	final void showDistrictPanel() {
		conditionMaskView.setVisibility(View.VISIBLE);
		View condition = LayoutInflater.from(this).inflate(R.layout.condcation_layout, null);
		ListView dis = (ListView) condition.findViewById(R.id.listview_condcation);
		dis.setAdapter(districtAdapter);
		dis.setOnItemClickListener(new BizSearchCategoryItemListener(this));
		conditionContent.addView(condition);
	}

	/**
	 * Same steps as the district panel, but it uses the cuisine adapter, with row clicks handled
	 * by BizSearchAreaItemListener.
	 */
	final void showCuisinePanel() {
		conditionMaskView.setVisibility(View.VISIBLE);
		View condition = LayoutInflater.from(this).inflate(R.layout.condcation_layout, null);
		ListView dis = (ListView) condition.findViewById(R.id.listview_condcation);
		dis.setAdapter(cuisineAdapter);
		dis.setOnItemClickListener(new BizSearchAreaItemListener(this));
		conditionContent.addView(condition);
	}

	/**
	 * Same steps again with the price adapter, with row clicks handled by
	 * BizSearchTypeItemListener.
	 */
	final void showPricePanel() {
		conditionMaskView.setVisibility(View.VISIBLE);
		View condition = LayoutInflater.from(this).inflate(R.layout.condcation_layout, null);
		ListView dis = (ListView) condition.findViewById(R.id.listview_condcation);
		dis.setAdapter(priceAdapter);
		dis.setOnItemClickListener(new BizSearchTypeItemListener(this));
		conditionContent.addView(condition);
	}

	/*
	 * 删除历史记录
	 */
	final void clearHistory() {
		// Deletes stored history of kind 0, then empties the in-memory list. Because the list is
		// now empty, the size check below always takes the footer-removal branch.
		LocalDatabase.getInstance(this).deleteSearchHistory(0);
		historyItems.clear();
		historyAdapter.notifyDataSetChanged();
		if (historyItems.size() > 0) {
			if (historyList.getFooterViewsCount() == 0) {
				historyList.addFooterView(historyFooter);
			}
		} else {
			if (historyList.getFooterViewsCount() > 0) {
				historyList.removeFooterView(historyFooter);
			}
		}
	}

	/**
	 * Starts a fresh search. It clears the results, sets the page back to 0 and sets refreshing;
	 * onStart of the new search clears refreshing again. While refreshing is true, onSuccess does
	 * not append an isMore page, so a late load-more reply never lands in the cleared list.
	 */
	final void searchFirstPage() {
		bizListView.completeLoadMore();
		bizList.clear();
		pageIndex = 0;
		bizAdapter.notifyDataSetChanged();
		refreshing = true;
		bizRequester.sendRaw(ApiUrls.bizSearchUrl);

		// Choosing a first row ("全部地区", "全部菜系" or "不限") means no filter. For example,
		// districtFilter "全部地区" is sent as "".
		String mDistrict = "全部地区".equals(districtFilter) ? "" : districtFilter;
		String mCuisine = "全部菜系".equals(cuisineFilter) ? "" : cuisineFilter;
		String mPrice = "不限".equals(priceFilter) ? "" : priceFilter;
		// Numbers are sent as strings by concatenation: longitude 116.4 becomes "116.4". The last
		// argument is true here and false in loadNextPage.
		bizRequester.searchBiz(cityId, "", mCuisine, mDistrict, mPrice,
				sortType, distanceRange + "", longitude + "", latitude + "", pageIndex, pageSize, themeId,
				extraParam, filterOpen, filterDiscount, sortMode, rangeMode, true);
	}

	/**
	 * Keeps the current results and pageIndex. After the first page, pageIndex is 1, so this asks
	 * for page 1 with the same filters.
	 */
	final void loadNextPage() {
		String mDistrict = "全部地区".equals(districtFilter) ? "" : districtFilter;
		String mCuisine = "全部菜系".equals(cuisineFilter) ? "" : cuisineFilter;
		String mPrice = "不限".equals(priceFilter) ? "" : priceFilter;
		bizRequester.searchBiz(cityId, "", mCuisine, mDistrict, mPrice,
				sortType, distanceRange + "", longitude + "", latitude + "", pageIndex, pageSize, themeId,
				extraParam, filterOpen, filterDiscount, sortMode, rangeMode, false);

	}

	@Override
	protected void onMessage(Message msg) {
		// Every delivered message moves focus to the search box. bindData sends message 123.
		searchEdit.requestFocus();
		super.onMessage(msg);
	}

	@Override
	protected void onLocationReceived(BDLocation location) {
		// Stores the fix for the following searches and shows its address, using "" for a null
		// address. It also stops the location icon's animation.
		super.onLocationReceived(location);
		longitude = location.getLongitude();
		latitude = location.getLatitude();
		currentAddress = location.getAddrStr();
		if (currentAddress == null) {
			currentAddress = "";
		}
		addressText.setText(currentAddress);
		locationIcon.clearAnimation();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(String type, Object result) {
		super.onSuccess(type, result);
		// Each condition list is rebuilt with its "all" label at index 0, which is why
		// searchFirstPage maps those labels back to "". A list missing from the reply leaves the
		// previous entries in place. "bizlist" must be present, because isEmpty is called on it
		// directly.
		if (type.equals("searchBiz_isNew")) {
			Map<String, ?> keywords = (Map<java.lang.String, ?>) result;
			// 筛选条件
			List<String> districts = (List<String>) keywords.get("countylist");
			List<String> cuisines = (List<String>) keywords.get("cuisinelist");
			List<String> priceList = (List<String>) keywords.get("avgdesclist");

			if (districts != null) {
				districtList.clear();
				districtList.add(0, "全部地区");
				districtList.addAll(districts);
			}

			if (cuisines != null) {
				cuisineList.clear();
				cuisineList.add(0, "全部菜系");
				cuisineList.addAll(cuisines);

			}

			// The local priceList hides the field here, so this.priceList is the list the adapter
			// shows.
			if (priceList != null) {
				this.priceList.clear();
				this.priceList.add(0, "不限");
				this.priceList.addAll(priceList);

			}
			districtAdapter.notifyDataSetChanged();
			cuisineAdapter.notifyDataSetChanged();
			priceAdapter.notifyDataSetChanged();

			List<BizWithDis> newBizList = (List<BizWithDis>) keywords.get("bizlist");
			// Copies the distance, good ratio and recommendation from each wrapper onto its Biz,
			// because bizAdapter holds plain Biz objects. An empty first page sets the empty view
			// to state 1.
			if (!newBizList.isEmpty()) {
				pageIndex++;
				for (BizWithDis biz : newBizList) {
					biz.getBiz().setDis(biz.getDis());
					biz.getBiz().setGoodratio(biz.getGoodratio());
					biz.getBiz().setGourmetrecommend(biz.getGourmetrecommend());
					bizList.add(biz.getBiz());
				}
			} else {
				emptyView.switchStat(1);
			}
			bizAdapter.notifyDataSetChanged();
		} else if (type.equals("searchBiz_isMore")) {
			// Load-more reply: the condition lists are rebuilt in the same way as in the
			// first-page branch.
			Map<String, ?> keywords = (Map<java.lang.String, ?>) result;
			// 筛选条件
			List<String> countylist = (List<String>) keywords.get("countylist");
			List<String> cuisinelist = (List<String>) keywords.get("cuisinelist");
			List<String> avgdesclist = (List<String>) keywords.get("avgdesclist");

			if (countylist != null) {
				districtList.clear();
				districtList.add(0, "全部地区");
				districtList.addAll(countylist);
			}

			if (cuisinelist != null) {
				cuisineList.clear();
				cuisineList.add(0, "全部菜系");
				cuisineList.addAll(cuisinelist);

			}

			if (avgdesclist != null) {
				priceList.clear();
				priceList.add(0, "不限");
				priceList.addAll(avgdesclist);

			}
			districtAdapter.notifyDataSetChanged();
			cuisineAdapter.notifyDataSetChanged();
			priceAdapter.notifyDataSetChanged();

			// 商家列表
			List<BizWithDis> newBizList = (List<BizWithDis>) keywords.get("bizlist");
			// A non-empty page is appended only while no new search is pending, and the footer
			// returns to idle. An empty page calls noMore to end loading.
			if (!newBizList.isEmpty()) {
				if (!refreshing) {
					pageIndex++;
					for (BizWithDis biz : newBizList) {
						biz.getBiz().setDis(biz.getDis());
						biz.getBiz().setGoodratio(biz.getGoodratio());
						biz.getBiz().setGourmetrecommend(biz.getGourmetrecommend());
						bizList.add(biz.getBiz());
					}
				}

				bizListView.completeLoadMore();
			} else {
				bizListView.noMore();
			}
			bizAdapter.notifyDataSetChanged();

		}
	}

	@Override
	public void onStart(String type, Object result) {
		// A new search reveals the condition bar and filter icon. Because searchFirstPage emptied
		// the list, the empty view is normally shown while the request runs.
		super.onStart(type, result);
		if (type.equals("searchBiz_isNew")) {
			findViewById(R.id.top_search_condition_view).setVisibility(View.VISIBLE);
			filterIcon.setVisibility(View.VISIBLE);
			refreshing = false;
			if (bizList.size() == 0) {
				emptyView.setVisibility(View.VISIBLE);
			} else {
				emptyView.setVisibility(View.GONE);
			}
		} else if (type.equals("searchBiz_isMore")) {

		}
	}

	@Override
	public void onError(String type, Object result) {
		// A failed first page sets the empty view to state 2. A failed later page only ends the
		// footer's loading state.
		super.onError(type, result);
		if (type.equals("searchBiz_isNew")) {
			emptyView.switchStat(2);
		} else if (type.equals("searchBiz_isMore")) {
			bizListView.completeLoadMore();
		}
	}

	@Override
	public void onFinish(String type, Object result) {
		super.onFinish(type, result);
		// The empty view is shown only when bizList is still empty, in the state onSuccess set.
		if (type.equals("searchBiz_isNew")) {
			if (bizList.size() == 0) {
				emptyView.setVisibility(View.VISIBLE);
			} else {
				emptyView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Made visible by each show*Panel method.
	 */
	private View conditionMaskView;

	@Override
	public void initViews() {
		inflateContent(R.layout.activity_bizsearch);
		setTitleBarLayout(R.layout.titlebar_bizsearch);
		// 顶部导航条
		backButton = findViewById(R.id.linear_title_bizsearch_back);

		// 搜索列表视图
		searchEdit = (EditText) findViewById(R.id.biz_search_et);
		clearView = findViewById(R.id.clear_iv);
		historyView = findViewById(R.id.search_history_view);
		historyList = (ListView) findViewById(R.id.search_history_listview);
		historyFooter = View.inflate(this, R.layout.footer_searchhistory, null);

		// 搜索结果
		bizListView = (DragListView) findViewById(R.id.listview_fragment_restauran);
		conditionContent = (FrameLayout) findViewById(R.id.condcation_content_fragment_restauant);
		conditionLayout = (LinearLayout) findViewById(R.id.condcationRelative_fragment_restauant);
		touchView = (View) findViewById(R.id.touchview_fragment_restauran);
		districtButton = (RadioButton) findViewById(R.id.text_one_fragment_restuant);
		cuisineButton = (RadioButton) findViewById(R.id.text_two_fragment_restuant);
		priceButton = (RadioButton) findViewById(R.id.text_three_fragment_restuant);
		emptyView = (ListViewEmptyView) findViewById(R.id.listviewEmpty_fragment_restuant);
		emptyView.setVisibility(View.GONE);
		addressText = (TextView) findViewById(R.id.text_fragment_restuant_add);
		locationIcon = (ImageView) findViewById(R.id.img_fragment_restuant_locationstart);
		conditionMaskView = findViewById(R.id.condcation_occupying_view);
		filterIcon = (ImageView) findViewById(R.id.filter_iv);
		findViewById(R.id.top_search_condition_view).setVisibility(View.GONE);
	}

	/**
	 * Reads the theme id from the "tsid" extra and the city from the application, and builds the
	 * requester, the animations and the adapters. The adapters wrap this class's own lists, so
	 * every update must change those lists in place and not replace them.
	 */
	@Override
	public void initData() {
		setNeedLocation(true);
		themeId = getIntent().getStringExtra("tsid");
		
		districtButton.setText("全部地区");
		cityId = ((MainApplication) getApplication()).getCurrentCity();
		bizRequester = new BizApi(this, this);
		bizAdapter = new BizSimpleAdapter(this, bizList);
		// Slides in from one panel height above (-100% of its own height) to its place over 300
		// ms. hideAnim does the reverse, and fillAfter keeps the end position.
		showAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f);
		showAnim.setDuration(300);
		showAnim.setFillAfter(true);

		hideAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1f);
		hideAnim.setDuration(300);
		hideAnim.setFillAfter(true);

		rotateAnim = AnimationUtils.loadAnimation(this, R.anim.rotate);

		// 历史记录存储
		historyAdapter = new SearchHistoryAdapter(this, historyItems);

		// The "tsid" extra is read again here, and has the same value as themeId.
		if ("theme_nearby_id".equals(getIntent().getStringExtra("tsid"))) {
			districtAdapter = new ConditionListAdapter(this, nearbyList);
		} else {
			districtAdapter = new ConditionListAdapter(this, districtList);
		}

		cuisineAdapter = new ConditionListAdapter(this, cuisineList);
		priceAdapter = new ConditionListAdapter(this, priceList);
	}

	@Override
	public void bindData() {
		// 地址标题栏显示
		addressText.setText(currentAddress);

		// 历史相关判断
		historyList.addFooterView(historyFooter);
		bizListView.setAdapter(bizAdapter);
		historyList.setAdapter(historyAdapter);

		if (bizAdapter.getCount() == 0) {

			locationClient.start();

			filterIcon.setVisibility(View.GONE);
			findViewById(R.id.top_search_condition_view).setVisibility(View.GONE);
		} else {
			filterIcon.setVisibility(View.VISIBLE);
			findViewById(R.id.top_search_condition_view).setVisibility(View.VISIBLE);
		}

		if ("theme_nearby_id".equals(themeId)) {
		}

		refreshHistory(true);

		handler.sendEmptyMessage(123);
	}

	/**
	 * Pull-to-refresh is off and load-more is on, according to the two flags. Every listener
	 * receives the activity and calls back into it.
	 */
	@Override
	public void bindListeners() {
		backButton.setOnClickListener(new BizSearchBackClickListener(this));
		clearView.setOnClickListener(new BizSearchClearTextListener(this));
		searchEdit.setOnEditorActionListener(new BizSearchEditorActionListener(this));
		searchEdit.addTextChangedListener(new BizSearchTextWatcher(this));
		searchEdit.setOnClickListener(new BizSearchHistoryShowListener(this));
		bizListView.setRefreshableAndLoadMoreable(false, true);
		bizListView.setOnRefreshAndLoadMoreListener(new BizSearchLoadListener(this));
		bizListView.setOnItemClickListener(new BizSearchResultItemListener(this));
		districtButton.setOnClickListener(new BizSearchTabOneClickListener(this));
		cuisineButton.setOnClickListener(new BizSearchTabTwoClickListener(this));
		priceButton.setOnClickListener(new BizSearchTabClickListener(this));
		touchView.setOnTouchListener(new BizSearchTouchListener(this));
		locationIcon.setOnClickListener(new BizSearchAnimationClickListener(this));
		emptyView.setonReloadListener(new BizSearchRefreshListener(this));
		filterIcon.setOnClickListener(new BizSearchFilterClickListener(this));
		historyList.setOnItemClickListener(new BizSearchHistoryItemListener(this));
		historyFooter.setOnClickListener(new BizSearchClearHistoryListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (historyView.isShown() && !bizList.isEmpty()) {
				historyView.setVisibility(View.GONE);
				InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

}
