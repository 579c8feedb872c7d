/*
 * Runs a restaurant search near the device's location for picking a food-memory place, and shows
 * the results in a paged list. A location fix fills longitude and latitude and starts refreshList.
 * The typed query, current city and coordinates go to BizApi, whose callbacks arrive in onStart,
 * onSuccess, onError and onFinish and are told apart by tag. A new search replaces bizList and an
 * extra page extends it, while page counts the non-empty pages received so that loadNextPage asks
 * for the next one. The empty view shows loading, no-result and failure states for new searches
 * only.
 */
package com.fenrirel.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.baidu.location.BDLocation;
import com.fenrirel.R;
import com.fenrirel.api.BizApi;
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
 * 饭忆搜索定位
 */
public class SelectFoodMemoryLocation extends BaseActivity {

	//返回按钮
	private View backView;
	//清除文本按钮
	View clearView;
	//listview
	private DragListView listView;
	//Adapter
	private LocationAdapter adapter;
	//搜索输入框
	EditText searchEditText;
	/**
	 * Holds only the Biz objects unwrapped from each response. The adapter renders this list, so
	 * every change is followed by notifyDataSetChanged.
	 */
	List<Biz> bizList = new ArrayList<Biz>();
	/**
	 * Starts at 0 and rises by one only for a non-empty response. After two pages of 20 it is 2,
	 * so the next request asks for page 2.
	 */
	int page ;//获取搜索餐厅请求页码
	private int pageSize = 20;//每一页数量请求量
	private String userId = "";//当前的城市id
	//布局适配器
	LayoutInflater inflater;
	/**
	 * Both stay 0.0 until the first location fix arrives, and every search sends them as strings.
	 */
	private double longitude;//经度
	private double latitude;//纬度
	private BizApi bizSearch;//餐厅api
	ListViewEmptyView emptyView;//空视图

	/**
	 * Starts a fresh search. It resets page to 0 and empties the list before the request, so the
	 * first result fills an empty list. It differs from loadNextPage only in the sendRaw call and
	 * in the final argument.
	 */
	final void refreshList() {
		//刷新数据的时候设置listview为可刷新状态
		listView.completeLoadMore();
		bizList.clear();
		page = 0;
		// Notifying before the request clears the rows on screen at once, so the old results don't
		// stay visible while the new search runs.
		adapter.notifyDataSetChanged();
		bizSearch.sendRaw(ApiUrls.bizSearchUrl);
		bizSearch.searchBiz(this.userId, "", "", "", "", 1,searchEditText.getText().toString(), longitude + "", latitude + "",
				page, pageSize,  null, null, false, false, -1, -1,true);
	}

	/**
	 * Asks for the page after the last non-empty one. It reads the query text again, so editing
	 * the box between scrolls changes what later pages are for.
	 */
	final void loadNextPage() {
		bizSearch.searchBiz(this.userId, "", "", "", "", 1,searchEditText.getText().toString(), longitude + "", latitude + "",
                page, pageSize,  null, null, false, false, -1, -1,false);
	}

	@Override
	protected void onLocationReceived(BDLocation location) {
		super.onLocationReceived(location);
		// Each new fix overwrites the coordinates and restarts the search from page 0, which
		// discards the rows already loaded.
		longitude = location.getLongitude();
		latitude = location.getLatitude();
		refreshList();
	}

	@Override
	public void onSuccess(String tag, Object data) {
		super.onSuccess(tag, data);
		if (tag.equals("searchBiz_isNew")) {//获取搜索请求的餐厅数据
			List<BizWithDis> tempbizlist =(List<BizWithDis>)((Map<?,?>)data).get("bizlist");
			// Clears again so that the response replaces the list even if rows were added after
			// refreshList emptied it.
			bizList.clear();
			if(!tempbizlist.isEmpty()){
				page++;
				for(BizWithDis w:tempbizlist){
					// Copies distance, good ratio and recommendation from the wrapper onto its
					// Biz, since the list keeps only the Biz.
					w.getBiz().setDis(w.getDis());
					w.getBiz().setGoodratio(w.getGoodratio());
					w.getBiz().setGourmetrecommend(w.getGourmetrecommend());
					bizList.add(w.getBiz());
				}
			}
			else{
				//加载完成但没有数据
				emptyView.switchStat(1);
			}
			//刷新适配器
			adapter.notifyDataSetChanged();
		}
		else if(tag.equals("searchBiz_isMore")){//获取更多的餐厅数据
			List<BizWithDis> tempbizlist =(List<BizWithDis>)((Map<?,?>)data).get("bizlist");
			if(!tempbizlist.isEmpty()){
				page++;
				for(BizWithDis w:tempbizlist){
					w.getBiz().setDis(w.getDis());
					w.getBiz().setGoodratio(w.getGoodratio());
					w.getBiz().setGourmetrecommend(w.getGourmetrecommend());
					bizList.add(w.getBiz());
				}

				// Resets the footer so that a further load-more can fire.
				listView.completeLoadMore();
				adapter.notifyDataSetChanged();

			}else{//底部显示已经载完
				// An empty extra page leaves page unchanged and marks the end of the list.
				listView.noMore();
			}
		}
	}

	@Override
	public void onFinish(String tag, Object data) {
		super.onFinish(tag, data);
		if(tag.equals("searchBiz_isNew")){//获取搜索请求的餐厅finish方法
			// Runs after both success and failure, and hides the empty view once any result row
			// exists.
			if(bizList.size()==0){
				emptyView.setVisibility(View.VISIBLE);
			}else{
				emptyView.setVisibility(View.GONE);
			}
		}
		else if(tag.equals("searchBiz_isMore")){//获取更多的餐厅finish方法

		}
	}

	@Override
	public void onError(String tag, Object data){
		super.onError(tag, data);
		// A failed new search shows the failure state. A failed extra page only resets the footer
		// and leaves the rows and page as they were.
		if(tag.equals("searchBiz_isNew")){//获取搜索请求的餐厅失败
			//加载失败
			emptyView.switchStat(2);
		}
		else if(tag.equals("searchBiz_isMore")){//获取更多的餐厅失败
			listView.completeLoadMore();
		}
	}

	@Override
	public void onStart(String tag, Object data){
		super.onStart(tag, data);
		//emptyview
		if(tag.equals("searchBiz_isNew")){//获取搜索请求的餐厅
			// Checked before the response arrives. After refreshList the list is empty,
			// so the loading state is visible.
			if(bizList.size()==0){
				emptyView.setVisibility(View.VISIBLE);
			}
			else{
				emptyView.setVisibility(View.GONE);
			}
			//加载中
			emptyView.switchStat(0);
		}
	}

	@Override
	public void initViews() {
		setTitleBarLayout(R.layout.titlebar_selectfoodmemorylocation_activity);
		inflateContent(R.layout.activity_selsectfoodmemorylocation);

		//initialize views
		backView = findViewById(R.id.linear_title_bizsearch_back);
		searchEditText=(EditText) findViewById(R.id.biz_search_et);
		clearView=findViewById(R.id.clear_iv);

		listView=(DragListView) findViewById(R.id.listview_activity_selectfoodmemorylocation);
		emptyView = (ListViewEmptyView) findViewById(R.id.listviewEmpty_activity_selectfoodmemorylocation);

	}


	@Override
	public void initData() {
		//位置信息
		setNeedLocation(true);
		// The current city value from the application goes into the userId field and is sent as
		// the first search argument.
		userId = ((MainApplication)this.getApplication()).getCurrentCity();
		inflater = LayoutInflater.from(this);
		adapter=new LocationAdapter(this);
		bizSearch=new BizApi(this, this);

	}

	@Override
	public void bindData() {
		// Needs the adapter from initData and listView from initViews, so both must have run
		// first.
		listView.setAdapter(adapter);
	}


	@Override
	public void bindListeners() {
		backView.setOnClickListener(new MemoryLocationBackListener(this));
		clearView.setOnClickListener(new ClearTextListener(this));
		searchEditText.setOnEditorActionListener(new LocationEditorActionListener(this));
		searchEditText.addTextChangedListener(new LocationTextWatcher(this));
		//点击空视图
		emptyView.setonReloadListener(new LocationTabListener(this));
		//上拉操作
		listView.setRefreshableAndLoadMoreable(false, true);
		// Pull-to-refresh is off and only load-more is enabled, so this listener serves scrolling
		// to the bottom.
		listView.setOnRefreshAndLoadMoreListener(new LocationRefreshListener(this));
		//item点击监听
		listView.setOnItemClickListener(new LocationItemClickListener(this));
	}


}
