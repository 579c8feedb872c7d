package com.fenrirel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.fenrirel.activity.FoodRecordDetailActivity;
import com.fenrirel.activity.RestuantDetailActivity;
import com.fenrirel.models.Biz;
import com.fenrirel.models.EatenBiz;
import com.fenrirel.models.FoodMemoryListItem;

/**
 * Opens a detail screen for a tapped row on the food record or eaten tab; taps on the dynamics tab
 * are ignored here.
 */
class UserCenterItemClickListener implements AdapterView.OnItemClickListener {
	
	final PersonCenterFragment fragment;

    UserCenterItemClickListener(PersonCenterFragment paramPersonCenterFragment)
    {
        this.fragment = paramPersonCenterFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
    {
        if (this.fragment.currentTab != TabType.dynamic)
        {
            if (this.fragment.currentTab == TabType.foodrecord)
            {
            	// The cast assumes the list's adapter holds FoodMemoryListItem rows while the food
            	// record tab is current.
            	FoodMemoryListItem localFoodMemoryListItem = (FoodMemoryListItem)((Adapter)paramAdapterView.getAdapter()).getItem(paramInt);
                Intent localIntent = new Intent(this.fragment.getActivity(), FoodRecordDetailActivity.class);
                Bundle localBundle = new Bundle();
                localBundle.putSerializable("foodmemory", localFoodMemoryListItem.getFoodmemory());
                localBundle.putString("fid", localFoodMemoryListItem.getFoodmemory().getFmid());
                localIntent.putExtras(localBundle);
                this.fragment.startActivity(localIntent);
            }
        }
        else
        {
            return;
        }
        // Reached only off the dynamics tab; the two tab checks exclude each other, so at most one
        // screen starts.
        if (this.fragment.currentTab == TabType.eaten)
        {
            // Both the serialized Biz and its bid go to the restaurant detail screen.
            Biz localBiz = ((EatenBiz)((Adapter)paramAdapterView.getAdapter()).getItem(paramInt)).getBiz();
            Intent localIntent = new Intent(this.fragment.getActivity(), RestuantDetailActivity.class);
            Bundle localBundle = new Bundle();
            localBundle.putSerializable("biz", localBiz);
            localBundle.putString("bid", localBiz.getBid());
            localIntent.putExtras(localBundle);
            this.fragment.startActivity(localIntent);
        }
    }
}
