/*
 * Lists the businesses linked to one food memory, identified by the "fmid" extra. initData starts
 * the request and puts the empty view in its loading state; onSuccess unwraps each result into
 * bizList, the list shared with BizCardAdapter, and onFinish hides the empty view once any row
 * exists. An empty result or a request error switches the empty view to its other states.
 */
package com.fenrirel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fenrirel.R;
import com.fenrirel.adapter.BizCardAdapter;
import com.fenrirel.api.FoodMemoryApi;
import com.fenrirel.customview.ListViewEmptyView;
import com.fenrirel.models.Biz;
import com.fenrirel.models.BizWithDis;

import java.util.ArrayList;
import java.util.List;

public class FoodmemorybizActivity extends BaseActivity
	  implements View.OnClickListener
{

	private Bundle bundle;
	private ListView listView;
	private BizCardAdapter adapter;
	FoodMemoryApi loader;
	String fmid;
	ListViewEmptyView emptyView;
	private LinearLayout backLayout;
	/**
	 * Shared with BizCardAdapter, so rows are appended here and the adapter notified.
	 */
	List< Biz> bizList = new ArrayList< Biz>();
	
	@Override
	public void onSuccess(String responseKey, Object result) 
	{
		super.onSuccess(responseKey, result);
		if (responseKey.equals("foodMemoryBiz")) 
		{
			List<BizWithDis> tempList = (List<BizWithDis>) result;
			if (!tempList.isEmpty()) 
			{
				for (BizWithDis disBiz : tempList) 
				{
					// Only the Biz part of each result is kept; any distance it carries is not
					// used.
					bizList.add(disBiz.getBiz());
					adapter.notifyDataSetChanged();
				}
			} 
			else 
			{
				// switchStat codes used here: 0 while loading, 1 for an empty result, 2 after an
				// error.
				emptyView.switchStat(1);
			}
		}
	}
	
	@Override
	public void onFinish(String responseKey, Object result) {
		super.onFinish(responseKey, result);
		if (responseKey.equals("foodMemoryBiz")) {
			// Visibility follows the adapter count, so the empty view stays up after an empty or
			// failed load.
			if (adapter.getCount() == 0) {
				emptyView.setVisibility(View.VISIBLE);
			} else {
				emptyView.setVisibility(View.GONE);
			}
		}
	}
	
	@Override
	public void onError(String responseKey, Object result) {
		super.onError(responseKey, result);
		if (responseKey.equals("foodMemoryBiz")) {
			emptyView.switchStat(2);
		}
	}

	
	

	@Override
	public void initViews() 
	{
		inflateContent(R.layout.activity_foodmemorybiz);
		setTitleBarLayout(R.layout.titlebar_foodmemorybiz);
		
		listView = (ListView) findViewById(R.id.listview_activity_foodmemorybiz);
		emptyView =  (ListViewEmptyView) findViewById(R.id.EmptyView_activity_foodmemorybiz);
		backLayout = (LinearLayout) findViewById(R.id.linear_foodmemorybiz_activity_back);
	}

	@Override
	public void initData() 
	{
		bundle = getIntent().getExtras();
		if (bundle != null) 
		{
			fmid = bundle.getString("fmid");
		}
		loader = new FoodMemoryApi(this, this);
		if (fmid != null) 
		{
			loader.getFoodMemoryBizList(fmid);
		}
		adapter = new BizCardAdapter(FoodmemorybizActivity.this, bizList);
		// Starts visible in the loading state until the request finishes.
		emptyView.setVisibility(View.VISIBLE);
		emptyView.switchStat(0);
	}

	@Override
	public void bindData() 
	{
		listView.setAdapter(adapter);
	}

	@Override
	public void bindListeners() 
	{
		emptyView.setonReloadListener(new FoodmemorybizRefreshListener(this));
		backLayout.setOnClickListener(new FoodmemorybizBackClickListener(this));
		listView.setOnItemClickListener(new FoodmemorybizItemClickListener(this));
	}

	@Override
	public void onClick(View v) {
		
	}
}
