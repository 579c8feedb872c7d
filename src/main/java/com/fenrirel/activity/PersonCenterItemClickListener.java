/*
 * Opens a detail screen for a tapped row in the person center list, choosing the target by the
 * activity's currentTab. Feed rows do nothing, food memory rows open FoodRecordDetailActivity, and
 * eaten-restaurant rows open RestuantDetailActivity. The row object is read back from the list's
 * adapter at the tapped position and passed on as a serializable extra together with its id
 * string.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.fenrirel.models.Biz;
import com.fenrirel.models.EatenBiz;
import com.fenrirel.models.FoodMemoryListItem;

class PersonCenterItemClickListener implements AdapterView.OnItemClickListener {
    final PersonCenterActivity activity;

    PersonCenterItemClickListener(PersonCenterActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        if(activity.currentTab == PersonCenterTab.feed) {
            return;
        } else if(activity.currentTab == PersonCenterTab.foodmenory) {
            Intent intent = new Intent(activity, FoodRecordDetailActivity.class);
            // The cast needs the adapter to hold FoodMemoryListItem rows while this tab is active,
            // or a ClassCastException is thrown.
            FoodMemoryListItem foodmemoryItem = (FoodMemoryListItem) ((Adapter) adapterview.getAdapter()).getItem(i);
            Bundle bundle = new Bundle();
            bundle.putSerializable("foodmemory", foodmemoryItem.getFoodmemory());
            bundle.putString("fid", foodmemoryItem.getFoodmemory().getFmid());
            intent.putExtras(bundle);
            activity.startActivity(intent);
            return;
        } else if(activity.currentTab == PersonCenterTab.restuant) {
            Intent intent = new Intent(activity, RestuantDetailActivity.class);
            // The restaurant tab follows the same steps, but the EatenBiz row is first unwrapped
            // to its Biz, which supplies both extras.
            EatenBiz eatenBiz = (EatenBiz) ((Adapter) adapterview.getAdapter()).getItem(i);
            Biz biz = eatenBiz.getBiz();
            Bundle bundle = new Bundle();
            bundle.putSerializable("biz", biz);
            bundle.putString("bid", biz.getBid());
            intent.putExtras(bundle);
            activity.startActivity(intent);
            return;
        }
    }
}
