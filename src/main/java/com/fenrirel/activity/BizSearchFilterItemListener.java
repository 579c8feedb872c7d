/*
 * Records a tapped sort option as pending: minCost takes the grid position and the adapter
 * highlight moves to it, while sortType stays unchanged until submit.
 */
package com.fenrirel.activity;

import android.view.View;
import android.widget.AdapterView;

class BizSearchFilterItemListener implements AdapterView.OnItemClickListener {
    
    final BizSearchFilterClickListener filterClickListener;
    
    BizSearchFilterItemListener(final BizSearchFilterClickListener filterClickListener) {
        this.filterClickListener = filterClickListener;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        filterClickListener.activity.minCost = position;
        filterClickListener.activity.pickerAdapter.setSelected(position);
        // notifyDataSetChanged redraws the grid so the new highlight shows.
        filterClickListener.activity.pickerAdapter.notifyDataSetChanged();
    }

}
