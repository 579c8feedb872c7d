/*
 * Applies a cuisine picked in the condition panel, then restarts the search from the first page
 * and closes the panel.
 */
package com.fenrirel.activity;

import android.view.View;
import android.widget.AdapterView;

class BizSearchAreaItemListener implements AdapterView.OnItemClickListener {
    
    final BizSearchActivity activity;
    
    BizSearchAreaItemListener(final BizSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        activity.cuisineButton.setText(activity.cuisineList.get(position));
        activity.cuisineFilter = activity.cuisineList.get(position);
        // Old results and the page counter are reset before searchFirstPage, so the new filter
        // starts from page 0 with an empty list.
        activity.bizList.clear();
        activity.pageIndex = 0;
        activity.searchFirstPage();
        activity.hideConditionPanel();
    }
    
}
