/*
 * Applies a price picked in the condition panel. The filter and the button label take the entry,
 * then the first page reloads and the panel closes.
 */
package com.fenrirel.activity;

import android.view.View;
import android.widget.AdapterView;

class BizSearchTypeItemListener implements AdapterView.OnItemClickListener {
    
    final BizSearchActivity activity;
    
    BizSearchTypeItemListener(final BizSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        activity.priceFilter = activity.priceList.get(position);
        activity.priceButton.setText(activity.priceFilter);
        activity.searchFirstPage();
        activity.hideConditionPanel();
    }
    
}
