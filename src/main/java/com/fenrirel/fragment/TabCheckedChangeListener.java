/*
 * Switches the person center's single list between the dynamic, food-record and eaten tabs when a
 * radio button is checked. Each case puts that tab's adapter on the list, records it in
 * currentAdapter and currentTab for the scroll and item listeners, shows that tab's empty view
 * only when its adapter is empty, and hides the other two empty views. The food-record and eaten
 * tabs also send their first request while the user is logged in and their empty view still
 * reports state -1.
 */
package com.fenrirel.fragment;

import android.view.View;
import android.widget.RadioGroup;

import com.fenrirel.R;
import com.fenrirel.util.PrefUtils;

class TabCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
	
	final PersonCenterFragment fragment;

    TabCheckedChangeListener(PersonCenterFragment personCenterFragment)
    {
        this.fragment = personCenterFragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        switch (checkedId)
        {
        case R.id.rb_dynamic:
        	this.fragment.listView.setAdapter(this.fragment.feedAdapter);
        	// currentAdapter has to change together with the list's adapter, because
        	// UserCenterScrollListener compares its count with the visible range.
        	fragment.currentAdapter = fragment.feedAdapter;
        	fragment.currentTab = TabType.dynamic;
        	if (this.fragment.feedAdapter.getCount() == 0)
            {
            	this.fragment.dynamicEmptyView.setVisibility(View.VISIBLE);
            }
            else
               	this.fragment.dynamicEmptyView.setVisibility(View.GONE);
            // When logged out, the dynamic empty view is hidden even if the feed is empty.
            if (!PrefUtils.getBoolean("islogin", false))
            	this.fragment.dynamicEmptyView.setVisibility(View.GONE);
            this.fragment.foodRecordEmptyView.setVisibility(View.GONE);
            this.fragment.eatenEmptyView.setVisibility(View.GONE);
            break;
        case R.id.rb_foodrecord:
        	this.fragment.listView.setAdapter(this.fragment.foodMemoryAdapter);
        	fragment.currentAdapter = fragment.foodMemoryAdapter;
          	fragment.currentTab = TabType.foodrecord;
            if (this.fragment.foodMemoryAdapter.getCount() == 0)
            {
            	this.fragment.foodRecordEmptyView.setVisibility(View.VISIBLE);
            	// -1: nothing has been requested for this tab yet
            	if (this.fragment.foodRecordEmptyView.getState() == -1)
                {
            		// Logged out: the empty view is hidden and nothing is requested. Logged in:
            		// the view is set to state 0, foodMemoryPage goes back to 0 and page 0 is
            		// requested.
            		if (!PrefUtils.getBoolean("islogin", false))   
            			this.fragment.foodRecordEmptyView.setVisibility(View.GONE);
            		else
	            	{
	            		this.fragment.foodRecordEmptyView.switchStat(0);
	            		this.fragment.foodMemoryPage = 0;
	            		this.fragment.foodMemoryRequest.getUserPublishList(this.fragment.userId, 0, this.fragment.pageSize);
	            	}
                }
            }
            else
            {
            	this.fragment.foodRecordEmptyView.setVisibility(View.GONE);
            }
           	this.fragment.dynamicEmptyView.setVisibility(View.GONE);
            this.fragment.eatenEmptyView.setVisibility(View.GONE);
            break;
        case R.id.rb_eaten:
        	this.fragment.listView.setAdapter(this.fragment.eatenAdapter);
        	fragment.currentAdapter = fragment.eatenAdapter;
           	fragment.currentTab = TabType.eaten;
            if (this.fragment.eatenAdapter.getCount() == 0)
            {
            	this.fragment.eatenEmptyView.setVisibility(View.VISIBLE);
                // Follows the same first-open rule as the food-record tab, with eatenPage and
                // getEatenBizList.
                if (this.fragment.eatenEmptyView.getState() == -1)
                {
                	if (!PrefUtils.getBoolean("islogin", false))
                		this.fragment.eatenEmptyView.setVisibility(View.GONE);
                	else
                	{
	            		this.fragment.eatenEmptyView.switchStat(0);
	            		this.fragment.eatenPage = 0;
	        			this.fragment.eatenRequest.getEatenBizList(this.fragment.userId, 0, this.fragment.pageSize);
                	}
                }
            }
         	else
        	{
            	this.fragment.eatenEmptyView.setVisibility(View.GONE);
        	}
            this.fragment.dynamicEmptyView.setVisibility(View.GONE);
            this.fragment.foodRecordEmptyView.setVisibility(View.GONE);
            break;
       // Any other checked id leaves the list and the empty views as they are.
       default:
    	   break;
        }
    }

}
