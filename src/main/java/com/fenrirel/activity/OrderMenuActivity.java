/*
 * Lets the user pick dishes from a restaurant's menu and submit them with an order. initData reads
 * biz and order from the extras and requests the menu by biz id. The "getBizMenuList" success
 * fills two parallel lists, which the category list and the pinned-header dish list adapters
 * share. refreshSelectedMenus rebuilds selectedMenus from every dish with a positive count and
 * updates the summary bar, and show/hideSelectedPanel slide the panel that lists the selection. A
 * "submitOrder" success opens the confirmation screen and finishes every activity in
 * MainApplication.activityStack, which initViews registers this one in.
 */
package com.fenrirel.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.adapter.SectionedListAdapter;
import com.fenrirel.adapter.SelectableMapAdapter;
import com.fenrirel.adapter.SelectedMenuAdapter;
import com.fenrirel.api.BizApi;
import com.fenrirel.app.MainApplication;
import com.fenrirel.customview.PinnedHeaderListView.PinnedHeaderListView;
import com.fenrirel.models.Biz;
import com.fenrirel.models.BizMenu;
import com.fenrirel.models.BizMenuCategory;
import com.fenrirel.models.Order;
import com.fenrirel.models.OrderResult;
import com.fenrirel.util.DensityUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderMenuActivity extends BaseActivity  {

	SectionedListAdapter sectionAdapter;
	PinnedHeaderListView pinnedListView;
	private ListView mainListView; 
	SelectableMapAdapter categoryAdapter;
	BizApi presenter;
	private Biz biz;
	Order order;
	private TextView selectedText,selectedCountText,selectedPriceText,skipButton;
	private LinearLayout selectedLayout,backLayout;
	 
	/**
	 * Index i here lines up with index i of categories. The adapters hold these same list objects,
	 * so the lists are filled in place and the adapters notified, never reassigned.
	 */
	List<List<BizMenu>> menusByCategory =   new ArrayList<List<BizMenu>>();
	/**
	 * Each category is a map with "name" and a "count" starting at 0.
	 */
	List<Map<String,Object>> categories =  new ArrayList<Map<String,Object>>();
	RelativeLayout rootLayout;
 
	Bundle bundle;
	int selectedIndex=0;

	private AlertDialog loadingDialog;
	private View touchView;
	ListView selectedListView;
	private SelectedMenuAdapter selectedAdapter;
	/**
	 * Shared with SelectedMenuAdapter; refreshSelectedMenus clears and refills it in place.
	 */
	List<BizMenu> selectedMenus = new ArrayList<BizMenu>();
	
	private Animation slideUpAnimation,slideDownAnimation;
	/**
	 * slideLocked is true while a panel animation runs, and show/hide calls are ignored during
	 * that time; panelOpen records the last requested state.
	 */
	boolean slideLocked =false;
	boolean panelOpen = false;


	/**刷新已经历点的菜，会刷新界面*/
	final void refreshSelectedMenus(){
		// Walks every dish in every category; e.g. one dish with count 2 and total fee 30 plus one
		// with count 1 and fee 12.5 gives count 3 and "￥42.50". The summary bar is hidden when
		// nothing is selected.
		double price=0;
		int count=0;
		selectedMenus.clear();
		for(int i=0;i<menusByCategory.size();i++){//遍历menusByCategory的列中的元素
			for(int j=0;j<menusByCategory.get(i).size();j++){//遍历一列x中的所有元素，刷新已经点过的菜 
				BizMenu bizMenu = menusByCategory.get(i).get(j);
				if(bizMenu.getCount()>0){
					selectedMenus.add(bizMenu);
					count+=bizMenu.getCount();
					price += bizMenu.getTotalFee();
				}
			}

		}

		if(selectedMenus.size()==0){
			this.findViewById(R.id.relative_temp_activity_ordermenu).setVisibility(View.GONE);
		}else{
			this.findViewById(R.id.relative_temp_activity_ordermenu).setVisibility(View.VISIBLE);
		}
		DecimalFormat df=new DecimalFormat("0.00");
		selectedCountText.setText(count+"");
		selectedPriceText.setText("￥"+df.format(price));
		selectedAdapter.notifyDataSetChanged();
	}

	final void hideSelectedPanel(){
		// rootLayout is hidden only in onAnimationEnd, so the panel stays visible while it slides
		// down.
		if(!slideLocked){
			panelOpen = false;
			selectedListView.startAnimation(slideDownAnimation);
			slideDownAnimation.setAnimationListener(new Animation.AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {
					slideLocked = true;
				}
				
				@Override
				public void onAnimationRepeat(Animation animation) {}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					selectedListView.clearAnimation();
					slideLocked = false;
	    			rootLayout.setVisibility(View.GONE);
				}
			});
		}
	}
	
	final void showSelectedPanel(){
		if(!slideLocked){
			panelOpen = true;
			// The root is made visible before sliding up, so the panel can be seen entering.
			rootLayout.setVisibility(View.VISIBLE);
			selectedListView.startAnimation(slideUpAnimation);
			slideUpAnimation.setAnimationListener(new Animation.AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {slideLocked = true;}
				
				@Override
				public void onAnimationRepeat(Animation animation) {}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					selectedListView.clearAnimation();
					slideLocked = false;
				}
			});
		}
    	
    	
	}
	

	@Override
	protected void onMessage(Message msg) {
		// Message 1 carries a category index in arg1 and highlights that category; it is still
		// passed to the base class afterwards.
		if(msg.what==1){
			categoryAdapter.setSelected(msg.arg1);
			categoryAdapter.notifyDataSetChanged(); 
		}
		super.onMessage(msg);
	}

	@Override
	public void onSuccess(String action, Object data) {
		super.onSuccess(action, data);
		if(action.equals("getBizMenuList")){
			List<BizMenuCategory> categoryList = (List<BizMenuCategory>)data;
			// An empty menu returns without touching the lists; otherwise entries are appended to
			// the existing lists.
			if(categoryList.isEmpty()){
				return;
			}
			Map<String,Object> tempMap ;
			List< BizMenu> tempList;
			for(BizMenuCategory bizMenuCategory : categoryList){//对每个菜单的分类
				tempMap =new HashMap<String,Object>();
				tempMap.put("name", bizMenuCategory.getName());
				tempMap.put("count", 0);
				categories.add(tempMap);//取出分类

				tempList = new ArrayList<BizMenu>();//下面有多少份菜
				// Each category's dishes are copied into a fresh list so the adapters index a
				// plain list per category.
				for(BizMenu menu :bizMenuCategory.getBizmenu()){ 
					tempList.add(menu); 
				}
				menusByCategory.add(tempList);//最终都加到了2维数组中
			}
			sectionAdapter.notifyDataSetChanged();
			categoryAdapter.notifyDataSetChanged();
		}else if(action.equals("submitOrder")){

			OrderResult orderResult = (OrderResult) data;
			String oid = orderResult.getOid();
			// A null or empty oid leaves the user on this screen.
			if(oid==null || oid.equals("")){
			}else{//跳转到确认订单，并将所有activity清除
				Intent intent = new Intent(this,OrderMenuConfirmSucessActivity.class);
				Bundle bundle  = new Bundle();
				bundle.putString("oid", oid);
				bundle.putSerializable("order", order);
				bundle.putSerializable("orderResult", orderResult);
				intent.putExtras(bundle);
				// The confirmation screen is started first, then every stacked activity is
				// finished; this one is included, since initViews added it.
				this.startActivity(intent);
				for(Activity activity : ((MainApplication)this.getApplication()).activityStack){
					activity.finish();
				}
				
			}


		}
	}

	@Override
	public void onFinish(String action, Object data) {
		super.onFinish(action, data);
		if(action.equals("submitOrder")){
			skipButton.setEnabled(true);
		}
		if(loadingDialog!=null&&loadingDialog.isShowing()){
			loadingDialog.dismiss();
		}
	}

	@Override
	public void onStart(String action, Object data) {
		super.onStart(action, data);
		// skipButton is disabled only during submitOrder and re-enabled in onFinish; the loading
		// dialog shows for every action.
		if(action.equals("submitOrder")){
			skipButton.setEnabled(false);
		}
		loadingDialog = DensityUtil.showLoadingDialog(OrderMenuActivity.this);
	}





	@Override
	public void initViews() {
		((MainApplication) OrderMenuActivity.this.getApplication()).activityStack.add(this);
		this.setTitleBarLayout(R.layout.titlebar_ordermenuactivity);
		inflateContent(R.layout.activity_ordermenu);
		touchView = this.findViewById(R.id.touchview_activity_ordermenu);
		rootLayout = (RelativeLayout)this.findViewById(R.id.Relative_root_acitvity_ordermenu);
		selectedListView = (ListView)findViewById(R.id.Listview_activity_ordermenu_selected);
		selectedLayout =((LinearLayout)findViewById(R.id.linear_activity_ordermenu_selected));
		selectedText =(TextView)findViewById(R.id.text_activity_ordermenu_selected);
		mainListView = (ListView)findViewById(R.id.listview_activity_ordermenu_main);
		pinnedListView = (PinnedHeaderListView)findViewById(R.id.pinnedheaderlistview_activity_ordermenu);
		selectedCountText = (TextView)findViewById(R.id.text_activity_ordermenu_selected_count);
		selectedPriceText = (TextView)findViewById(R.id.text_activity_ordermenu_selected_price);

		skipButton = (TextView)this.getTitleBar().findViewById(R.id.text_titlebar_ordermenuactivity_skip);
		backLayout = (LinearLayout)findViewById(R.id.linear_ordermenu_activity_back);
		// The summary bar stays hidden until refreshSelectedMenus finds a selected dish.
		this.findViewById(R.id.relative_temp_activity_ordermenu).setVisibility(View.GONE);

	}

	@Override
	public void initData() {
		//加载数据
		presenter  = new BizApi(this, this);
		bundle = this.getIntent().getExtras();
		if(bundle!=null){
			biz = (Biz)bundle.getSerializable("biz");
			order = (Order)bundle.getSerializable("order");
		}

		// Without a biz extra no menu is requested, and the lists stay empty.
		if(biz!=null){
			presenter.getBizMenuList(((Biz)biz).getBid());
		}

		//加载动画
		slideUpAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,  
				0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF,   
				0.0f);//向上
		// Slides from one full own height below into place over 300 ms; fillAfter keeps the end
		// position until clearAnimation.
		slideUpAnimation.setDuration(300); 
		slideUpAnimation.setFillAfter(true);
		
		slideDownAnimation= new TranslateAnimation(  
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,  
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,  
				1.0f);//向下
		// The reverse movement, from in place down by one own height, over 300 ms.
		slideDownAnimation.setDuration(300); 
		slideDownAnimation.setFillAfter(true);
		
		//初始化适配器
		categoryAdapter = new SelectableMapAdapter(this,categories);
		sectionAdapter = new SectionedListAdapter(this,categories,menusByCategory);
		selectedAdapter = new SelectedMenuAdapter(this,selectedMenus);

	}

	@Override
	public void bindData() {
		// The first category starts highlighted before any data arrives.
		categoryAdapter.setSelected(0);
		mainListView.setAdapter(categoryAdapter);
		pinnedListView.setAdapter(sectionAdapter);
		selectedListView.setAdapter(selectedAdapter);
	}





	@Override
	public void bindListeners() {
		skipButton.setOnClickListener(new ClearMenuClickListener(this));
		selectedLayout.setOnClickListener(new ToggleClickListener(this));
		touchView.setOnClickListener(new ActionClickListener(this));
		selectedText.setOnClickListener(new SubmitOrderClickListener(this));
		mainListView.setOnItemClickListener(new SectionItemClickListener(this));
		// Quantity changes come from the dish adapter's own listener, not from a list item click.
		sectionAdapter.setListener(new QuantityChangeListener(this));
		pinnedListView.setOnSectionChangeListener(new SectionChangeListener(this));
		pinnedListView.setOnItemClickListener(new MenuItemClickListener(this));
		backLayout.setOnClickListener(new BackClickListener(this));
		
	}

}
