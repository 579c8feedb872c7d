/*
 * Handles a pick in the district list. The "tsid" intent extra decides whether the row is a nearby
 * option or a district, and then the search reloads and the panel closes.
 */
package com.fenrirel.activity;

import android.view.View;
import android.widget.AdapterView;

class BizSearchCategoryItemListener implements AdapterView.OnItemClickListener {
    
    final BizSearchActivity activity;
    
    BizSearchCategoryItemListener(final BizSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        if ("theme_nearby_id".equals(activity.getIntent().getStringExtra("tsid"))) {
            activity.districtButton.setText(activity.nearbyList.get(position));
            // Stores the row as a one-based number string: position 0 becomes "1" and position 2
            // becomes "3".
            activity.extraParam = (position + 1) + "";
        } else {
            activity.districtButton.setText(activity.districtList.get(position));
            activity.districtFilter = activity.districtList.get(position);
        }
        activity.searchFirstPage();
        activity.hideConditionPanel();
    }
    
}
