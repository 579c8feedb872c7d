/*
 * Handles a tap on a search suggestion. It clears the query, records the chosen Biz in selectedBiz
 * and the search history, and, if the login check passes, opens either quick booking or the
 * restaurant detail screen.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.fenrirel.models.Biz;
import com.fenrirel.util.DensityUtil;

class QuickBookSearchItemClickListener implements AdapterView.OnItemClickListener {
    final QuickBookSearchActivity activity;

    QuickBookSearchItemClickListener(QuickBookSearchActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // Taps are ignored while suggestions is empty, so the Biz cast below is not attempted
        // then.
        if(activity.suggestions.isEmpty())
            return;
        // Clearing the text triggers the search watcher, which hides the list; the adapter item is
        // still read afterwards.
        activity.searchEdit.setText("");
        activity.selectedBiz = (Biz)((Adapter)adapterview.getAdapter()).getItem(i);
        // The pick is saved even when the login check then opens the login screen instead.
        activity.saveSearchHistory(activity.selectedBiz);
        // bookable or reachable by phone opens quick booking, otherwise the detail page
        if(DensityUtil.checkLogin(activity, 2))
            if(activity.selectedBiz.getIsbook().intValue() == 1 || !activity.selectedBiz.getTel().equals("")) {
				Intent intent1 = new Intent(activity, QuickBookBizDetailActivity.class);
				Bundle bundle1 = new Bundle();
				bundle1.putSerializable("biz", activity.selectedBiz);
				intent1.putExtras(bundle1);
				activity.startActivity(intent1);
            }else {
				Intent intent = new Intent(activity, RestuantDetailActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("biz", activity.selectedBiz);
				bundle.putString("bid", activity.selectedBiz.getBid());
				intent.putExtras(bundle);
				activity.startActivity(intent);
            }
    }
}
