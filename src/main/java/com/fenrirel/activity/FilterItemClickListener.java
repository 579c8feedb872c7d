/*
 * Records a tapped sort option as the pending sortType and moves the grid highlight to it; it
 * takes effect only when the submit listener copies it into categoryType.
 */
package com.fenrirel.activity;

import android.view.View;
import android.widget.AdapterView;

class FilterItemClickListener implements AdapterView.OnItemClickListener{

	final FilterDialogClickListener parent;
	
	FilterItemClickListener(FilterDialogClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		parent.activity.sortType = position;
		parent.activity.themeAdapter.setSelected(position);
		parent.activity.themeAdapter.notifyDataSetChanged();
	}
}
