/*
 * Shows restaurants near the device in a load-more list, filtered by distance, cuisine and price
 * tabs whose option lists slide down in a panel. A filter choice, or a location move of 50 m or
 * more, calls reloadRestaurants; it empties bizList and asks for page 0. Load more asks for
 * pageIndex. Replies arrive tagged "searchBiz_isNew" or "searchBiz_isMore", and each also
 * refreshes the option lists. The package's listener classes read and change the menu state
 * directly: isFilterOpen, selectedTab and isAnimating.
 */
package com.fenrirel.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.fenrirel.core.ActionDispatcher;
import com.fenrirel.models.Biz;
import com.fenrirel.models.BizWithDis;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NearbyRestaurantFragment extends BaseFragment implements ActionDispatcher{
    private DragListView listView;
    FrameLayout filterContent;
    LinearLayout filterPanel;
    private View touchView;
    RadioButton distanceTab, cuisineTab, priceTab;
	private BizSimpleAdapter restaurantAdapter;
	private BizApi restaurantLoader;
	private ListViewEmptyView emptyView;
	private String cityName;
	private double longitude;
	private double latitude;
	int sortType;
	TextView locationText;
	ImageView locateIcon;
	
	private String selectedCounty = "";//所选区县
	String selectedCuisine = "";//所选菜系
	private String address = "";
	/**
	 * Next page to fetch. reloadRestaurants resets it to 0, and each non-empty page raises it.
	 */
	int pageIndex;
	private int pageSize = 20;
	
	String selectedPrice = "";//所选单价
	boolean isFavorable;//查询优惠
	boolean isDelivery;//外卖
	/**
	 * Holds a 1-based index into distanceOptions as a string, not kilometers. For example, "2"
	 * stands for "3千米".
	 */
	String distance;//距离
	int selectedIndex;
	private ConditionListAdapter distanceAdapter;
	private ConditionListAdapter cuisineAdapter;
	private ConditionListAdapter priceAdapter;
	
    private int rangeStart = -1;
    private int rangeEnd = -1;
    
    /**
     * Which option list the menu shows: ListMode.one for distance, two for cuisine. The tab
     * listeners compare it to choose between switching lists and closing.
     */
    ListMode selectedTab;
    FilterTextAdapter sortAdapter;
    /**
     * The cuisine and price lists are refilled from search replies, each with its "all" entry
     * first.
     */
    List<String> distanceOptions = new ArrayList<String>();
    List<String> cuisineList = new ArrayList<String>();
    List<String> priceList = new ArrayList<String>();
    private List<String> countyList = new ArrayList<String>(); 
    private ArrayList<String> tempList = new ArrayList<String>();
    /**
     * Rows shown by restaurantAdapter; a list position is this index plus one.
     */
    List<Biz> bizList = new ArrayList<Biz>();
	
	private ImageView filterIcon;
    private Animation showAnim, hideAnim;
    Animation rotateAnim;
    /**
     * True while a menu slide runs; hideFilterMenu and showFilterPanel do nothing then.
     */
    boolean isAnimating = false;
    /**
     * Set when the panel opens and cleared when hiding starts, not when the slide ends.
     */
    boolean isFilterOpen = false;
    private View occupyingView;
    /**
     * True from reloadRestaurants until the new search's reply finishes, so a load-more reply
     * arriving meanwhile is not added to the fresh list.
     */
    private boolean isNewSearch;
    
	/**
	 * Restarts the search when the new fix is at least 50 m from the stored coordinates; smaller
	 * moves keep the list. If bindAdapter stored no location, the first fix is compared with 0,0
	 * and so nearly always reloads.
	 */
	@Override
	protected void onLocationReceived(BDLocation location) {
		super.onLocationReceived(location);
		
		double lo = location.getLongitude();
		double la = location.getLatitude();
		
		LatLng ll1 = new LatLng(la,lo);
		
		LatLng ll2 = new LatLng(latitude,longitude);
		
		if(DistanceUtil.getDistance(ll1, ll2)>=50){
			longitude = location.getLongitude();
			latitude = location.getLatitude();
			
			reloadRestaurants();
		}
	
		address = location.getAddrStr();
		
		// A null address shows the locating text, the same as an empty one.
		if(address==null)address="";
		
		if(address.equals(""))
			locationText.setText("定位中......");
		else
			locationText.setText(address);
		
	
		// Stops any animation on the locate icon once a fix arrives.
		locateIcon.clearAnimation();
	}
    /**
     * Closes the menu unless a slide is running. It unchecks all three tabs, removes the option
     * list and clears isFilterOpen, then starts the slide-up. FilterMenuCloseListener hides the
     * panel when that slide ends.
     */
    final void hideFilterMenu()
    {
    	if(!isAnimating)
		{
    		distanceTab.setChecked(false);
			cuisineTab.setChecked(false);
			priceTab.setChecked(false);
			filterContent.removeAllViews();		
			isFilterOpen = false;
	        filterContent.startAnimation(hideAnim);
	        hideAnim.setAnimationListener(new FilterMenuCloseListener(this));
		}
    }

	/**
	 * Opens the panel and starts the slide-down unless a slide is running. It adds no option list;
	 * the tab listeners call a show*Filter method right after.
	 */
	final void showFilterPanel()
	{
		if(!isAnimating)
		{
			isFilterOpen = true;
			filterPanel.setVisibility(View.VISIBLE);
    		filterContent.startAnimation(showAnim);
    		showAnim.setAnimationListener(new FilterMenuOpenListener(this));
		}
	}
	/**
	 * Each show*Filter call adds a fresh option list into filterContent; hideFilterMenu removes it
	 * again.
	 */
	final void showDistanceFilter()
	{
		occupyingView.setVisibility(View.VISIBLE);
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.condcation_layout, null);
		ListView lv_condcation = (ListView) view.findViewById(R.id.listview_condcation);
		lv_condcation.setAdapter(distanceAdapter);
		// All three option lists share condcation_layout and differ only in adapter and item
		// listener.
		lv_condcation.setOnItemClickListener(new DistanceItemClickListener(this));
		filterContent.addView(view);
	}
	
	final void showCuisineFilter()
	{
		occupyingView.setVisibility(View.VISIBLE);
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.condcation_layout, null);
		ListView lv_condcation = (ListView) view.findViewById(R.id.listview_condcation);
		lv_condcation.setAdapter(cuisineAdapter);
		lv_condcation.setOnItemClickListener(new CuisineItemClickListener(this));
		filterContent.addView(view);
	}
	final void showPriceFilter()
	{
		occupyingView.setVisibility(View.VISIBLE);
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.condcation_layout, null);
		ListView lv_condcation = (ListView) view.findViewById(R.id.listview_condcation);
		lv_condcation.setAdapter(priceAdapter);
		lv_condcation.setOnItemClickListener(new PriceItemClickListener(this));
		filterContent.addView(view);
	}
	/**
	 * Starts a new search from page 0 with the current filters. The list and pageIndex are reset
	 * and isNewSearch is raised before the request, so no late load-more reply is added. The "all"
	 * entries ("全部地区", "全部菜系", "不限") are sent as empty strings. For example, cuisine row 0 sends
	 * no cuisine filter.
	 */
	final void reloadRestaurants()
	{	
		// Ends any load-more still showing on the list before the rows are cleared.
		listView.completeLoadMore();
		bizList.clear();
		pageIndex = 0;
		restaurantAdapter.notifyDataSetChanged();
		isNewSearch = true;
		restaurantLoader.sendRaw(ApiUrls.bizSearchUrl);
		String scounty = "全部地区".equals(selectedCounty)?"":selectedCounty;
		String scuisine= "全部菜系".equals(selectedCuisine)?"":selectedCuisine;
		String sprice= "不限".equals(selectedPrice)?"":selectedPrice;
		restaurantLoader.searchBiz(cityName, "", scuisine, scounty, sprice, sortType, "", longitude+"", latitude+"", pageIndex, pageSize, "",distance,isFavorable,isDelivery,rangeStart,rangeEnd, true);
	}
	
	/**
	 * Requests the page at pageIndex with the same filters as reloadRestaurants. pageIndex only
	 * advances in onSuccess, so after a failure the same page is asked for again.
	 */
	final void loadMoreRestaurants()
	{	
		String scounty = "全部地区".equals(selectedCounty)?"":selectedCounty;
		String scuisine= "全部菜系".equals(selectedCuisine)?"":selectedCuisine;
		String sprice= "不限".equals(selectedPrice)?"":selectedPrice;
		restaurantLoader.searchBiz(cityName, "", scuisine, scounty, sprice, sortType, "", longitude+"", latitude+"", pageIndex, pageSize, "",distance,isFavorable,isDelivery,rangeStart,rangeEnd, false);
	}
	
	@Override
	public void onSuccess(String tag, Object data) {
		super.onSuccess(tag, data);
		
		// Each present option list replaces the old one, with its "all" entry put first. For
		// example, cuisinelist [A, B] becomes [全部菜系, A, B]; an absent list keeps the old options.
		if(tag.equals("searchBiz_isNew"))
		{
			@SuppressWarnings("unchecked")
			Map<String, Object> map = (Map<String, Object>)data;
			
			List<String> countylist = (List<String>)map.get("countylist");//获取所有的区
			List<String> cuisineList = (List<String>) map.get("cuisinelist");
			List<String> avgdesclist = (List<String>) map.get("avgdesclist");
			if(countylist != null){
				countyList.clear();
				countyList.add(0,"全部地区");
				countyList.addAll(countylist);
			}
			if(cuisineList!=null){
				this.cuisineList.clear();
				this.cuisineList.add(0,"全部菜系");
				this.cuisineList.addAll(cuisineList);
			}
			if(avgdesclist!=null){
				this.priceList.clear();
				this.priceList.add(0,"不限");
				this.priceList.addAll(avgdesclist);
			}
			cuisineAdapter.notifyDataSetChanged();
			priceAdapter.notifyDataSetChanged();
			@SuppressWarnings("unchecked")
			List<BizWithDis> bizs = (List<BizWithDis>)map.get("bizlist");
			
			// Each Biz gets its reply's distance, good ratio and recommendation copied onto it
			// before it is stored.
			if(!bizs.isEmpty()){
				pageIndex++;
				for(BizWithDis bizWithDis:bizs)
				{
					bizWithDis.getBiz().setDis(bizWithDis.getDis());
					bizWithDis.getBiz().setGoodratio(bizWithDis.getGoodratio());
					bizWithDis.getBiz().setGourmetrecommend(bizWithDis.getGourmetrecommend());
					bizList.add(bizWithDis.getBiz());
				}
			}
			else{
				emptyView.switchStat(1);
			}
			restaurantAdapter.notifyDataSetChanged();
		}
		else if(tag.equals("searchBiz_isMore")){
			@SuppressWarnings("unchecked")
			Map<String, Object> map = (Map<String, Object>)data;
			
			List<String> countylist = (List<String>)map.get("countylist");//获取所有的区
			List<String> cuisineList = (List<String>) map.get("cuisinelist");
			List<String> avgdesclist = (List<String>) map.get("avgdesclist");
			if(countylist != null){
				countyList.clear();
				countyList.add(0,"全部地区");
				countyList.addAll(countylist);
			}
			if(cuisineList!=null){
				this.cuisineList.clear();
				this.cuisineList.add(0,"全部菜系");
				this.cuisineList.addAll(cuisineList);
			}
			if(avgdesclist!=null){
				this.priceList.clear();
				this.priceList.add(0,"不限");
				this.priceList.addAll(avgdesclist);
			}
			cuisineAdapter.notifyDataSetChanged();
			priceAdapter.notifyDataSetChanged();
			@SuppressWarnings("unchecked")
			List<BizWithDis> bizs = (List<BizWithDis>)map.get("bizlist");
			
			if(!bizs.isEmpty()){
				
				// While a new search is pending, these rows belong to the old query and are
				// dropped. The load-more is still completed.
				if(!isNewSearch)
				{
					pageIndex++;
					for(BizWithDis bizWithDis:bizs)
					{
						bizWithDis.getBiz().setDis(bizWithDis.getDis());
						bizWithDis.getBiz().setGoodratio(bizWithDis.getGoodratio());
						bizWithDis.getBiz().setGourmetrecommend(bizWithDis.getGourmetrecommend());
						bizList.add(bizWithDis.getBiz());
					}
				}
				
				listView.completeLoadMore();
			}
			else{
				// An empty page leaves pageIndex unchanged and marks the list as having no more.
				listView.noMore();
			}
			restaurantAdapter.notifyDataSetChanged();
		}
	}
	
	@Override
	public void inflateTitleBar() {

	}
	

	@Override
	public void onFinish(String tag, Object data) {
		super.onFinish(tag, data);
		
		if(tag.equals("searchBiz_isNew")){
			// Clears isNewSearch once the new search's reply is done, so later load-more replies
			// are appended again. The empty view shows only if nothing came back.
			isNewSearch = false;
			if(bizList.size()==0){
				emptyView.setVisibility(View.VISIBLE);
			} else {
				emptyView.setVisibility(View.GONE);
			}
		}
		else if(tag.equals("searchBiz_isMore")){
			
		}
	}
	


	@Override
	public void onError(String tag, Object msg) {
		super.onError(tag, msg);

		if(tag.equals("searchBiz_isNew")){
			// Only a failed new search shows the error state; a failed load-more keeps the rows
			// and only ends the load, so it can be retried.
			emptyView.switchStat(2);
		}
		else if(tag.equals("searchBiz_isMore")){
			listView.completeLoadMore();
		}
	}

	@Override
	public void onStart(String tag, Object loadtype) {
		super.onStart(tag, loadtype);
		
		// At the start of a new search the empty view is set to state 0, the same state
		// bindAdapter sets first. It stays visible only while the list is empty.
		if(tag.equals("searchBiz_isNew"))
		{
			if(bizList.size()==0){
				emptyView.setVisibility(View.VISIBLE);
			} else {
				emptyView.setVisibility(View.GONE);
			}
			
			emptyView.switchStat(0);
		}
	}
	
	
	@Override
	public void findViews() {
		listView = (DragListView)getView().findViewById(R.id.listview_fragment_restauran);
		filterContent = (FrameLayout)getView().findViewById(R.id.condcation_content_fragment_restauant);
		filterPanel = (LinearLayout)getView().findViewById(R.id.condcationRelative_fragment_restauant);
		touchView = (View)getView().findViewById(R.id.touchview_fragment_restauran);
		distanceTab = (RadioButton)getView().findViewById(R.id.text_one_fragment_restuant);
		cuisineTab = (RadioButton)getView().findViewById(R.id.text_two_fragment_restuant);
		priceTab = (RadioButton)getView().findViewById(R.id.text_three_fragment_restuant);
		emptyView = (ListViewEmptyView)getView().findViewById(R.id.listviewEmpty_fragment_restuant);
		locationText = (TextView)getView().findViewById(R.id.text_fragment_restuant_add);
		locateIcon = (ImageView)getView().findViewById(R.id.img_fragment_restuant_locationstart);
		occupyingView = (View)getView().findViewById(R.id.condcation_occupying_view);
		filterIcon = (ImageView)getView().findViewById(R.id.filter_iv);
	}
	@Override
	public void initData() {
		setLocationEnabled(true);
		cityName = ((MainApplication)getActivity().getApplication()).getCurrentCity();
		restaurantLoader = new BizApi(getActivity(), this);
		restaurantAdapter = new BizSimpleAdapter(getActivity(),bizList);
		
		 // Slides the content in from one own height above (Y -1.0 to 0) over 300 ms, and hideAnim
		 // reverses this. fillAfter keeps the end position until the listeners clear it.
		 showAnim = new TranslateAnimation(
	             Animation.RELATIVE_TO_SELF, 0.0f,
	             Animation.RELATIVE_TO_SELF, 0.0f,
	             Animation.RELATIVE_TO_SELF, -1.0f,
	             Animation.RELATIVE_TO_SELF, 0.0f);
        showAnim.setDuration(300);
        showAnim.setFillAfter(true);
        hideAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f);
        hideAnim.setDuration(300);
        hideAnim.setFillAfter(true);
        rotateAnim = AnimationUtils.loadAnimation(getActivity(),R.anim.rotate);
        
		// Labels for distance values "1" to "4"; for example, "4" means "10千米".
		distanceOptions.add("1千米");
		distanceOptions.add("3千米");
		distanceOptions.add("5千米");
		distanceOptions.add("10千米");
		distance = "1";
		distanceAdapter = new ConditionListAdapter(getActivity(), distanceOptions);
		// These adapters wrap the live lists, so refilling them in onSuccess and calling
		// notifyDataSetChanged updates the menus.
		cuisineAdapter = new ConditionListAdapter(getActivity(), cuisineList);
		priceAdapter = new ConditionListAdapter(getActivity(), priceList);
	}
	
	

	@Override
	public void bindAdapter() {
		listView.setAdapter(restaurantAdapter);
		
		// A location the application already holds starts the search at once instead of waiting
		// for onLocationReceived.
		if(((MainApplication)getActivity().getApplicationContext()).location!=null){
			
			BDLocation location = ((MainApplication)getActivity().getApplicationContext()).location;
			
			longitude = location.getLongitude();
			latitude = location.getLatitude();
			
			reloadRestaurants();

			address = location.getAddrStr();
			
			if(address==null || address.equals(""))
				locationText.setText("定位中......");
			else
				locationText.setText(address);
		}
		
		emptyView.setVisibility(View.VISIBLE);
		emptyView.switchStat(0);
		// Restores the tab label from distance; for example, "3" gives distanceOptions[2], "5千米".
		// A value that fails to parse or falls out of range is caught and shows "1千米".
		try {
			int value = Integer.parseInt(distance);
			
			distanceTab.setText(distanceOptions.get(value-1));
		} catch (Exception e) {
			distanceTab.setText("1千米");
		}
	}

	@Override
	public void bindListeners() {
		// Pull-to-refresh is off, so only load more reaches RestaurantRefreshListener; reloads
		// come from filters and location.
		listView.setRefreshableAndLoadMoreable(false,true);
		listView.setOnRefreshAndLoadMoreListener(new RestaurantRefreshListener(this));
		
		listView.setOnItemClickListener(new RestaurantItemClickListener(this));
		
		
		distanceTab.setOnClickListener(new DistanceTabClickListener(this));
		cuisineTab.setOnClickListener(new CuisineTabClickListener(this));
		priceTab.setOnClickListener(new ModeTabClickListener(this));
		touchView.setOnTouchListener(new DismissTouchListener(this));
		
		locateIcon.setOnClickListener(new LocateClickListener(this));

		emptyView.setonReloadListener(new LocationCallback(this));
		filterIcon.setOnClickListener(new FilterDialogClickListener(this));
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflating with no parent means the layout root's layout_* attributes are not applied.
		return inflater.inflate(R.layout.fragment_nearbyrestaurant, null);
	}



}
