/*
 * Opens a detail screen for a tapped row in the person center list, based on the fragment's
 * current tab. The dynamic tab does nothing. The food-record tab opens the food record detail with
 * the item's food memory and its fmid. The eaten tab opens the restaurant detail with the item's
 * business and its bid.
 */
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

class UserCenterItemClickListener implements AdapterView.OnItemClickListener {
	
	final PersonCenterFragment fragment;

    UserCenterItemClickListener(PersonCenterFragment personCenterFragment)
    {
        this.fragment = personCenterFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        if (this.fragment.currentTab != TabType.dynamic)
        {
            if (this.fragment.currentTab == TabType.foodrecord)
            {
            	// The cast depends on the list holding foodMemoryAdapter while currentTab is
            	// foodrecord, and TabCheckedChangeListener sets both together.
            	FoodMemoryListItem item = (FoodMemoryListItem)((Adapter)parent.getAdapter()).getItem(position);
                Intent intent = new Intent(this.fragment.getActivity(), FoodRecordDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("foodmemory", item.getFoodmemory());
                bundle.putString("fid", item.getFoodmemory().getFmid());
                intent.putExtras(bundle);
                this.fragment.startActivity(intent);
            }
        }
        else
        {
            return;
        }
        // Reached for both the food-record and eaten tabs, but only eaten matches here, so a
        // food-record tap starts just one activity.
        if (this.fragment.currentTab == TabType.eaten)
        {
            Biz biz = ((EatenBiz)((Adapter)parent.getAdapter()).getItem(position)).getBiz();
            Intent intent = new Intent(this.fragment.getActivity(), RestuantDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("biz", biz);
            bundle.putString("bid", biz.getBid());
            intent.putExtras(bundle);
            this.fragment.startActivity(intent);
        }
    }
}
