/*
 * Records a tapped sort grid position as the pending selectedIndex and highlights it. Nothing is
 * committed until ApplyFilterClickListener copies it into sortType.
 */
package com.fenrirel.fragment;

import android.view.View;
import android.widget.AdapterView;

class SortItemClickListener
implements AdapterView.OnItemClickListener
{
    final FilterDialogClickListener filterListener;

    SortItemClickListener(FilterDialogClickListener filterDialogClickListener) {
        this.filterListener = filterDialogClickListener;
    }

    @Override
	public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        this.filterListener.fragment.selectedIndex = index;
        // notifyDataSetChanged redraws the grid so the highlight moves to the tapped cell
        // immediately.
        this.filterListener.fragment.sortAdapter.setSelected(index);
        this.filterListener.fragment.sortAdapter.notifyDataSetChanged();
    }
}
