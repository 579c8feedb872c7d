/*
 * Scrolls the dish list to the category tapped in the category column and marks that category
 * selected.
 */
package com.fenrirel.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class SectionItemClickListener implements AdapterView.OnItemClickListener {
	final OrderMenuActivity activity;

	SectionItemClickListener(OrderMenuActivity pAnonymousOrderMenuActivity) {
		activity = pAnonymousOrderMenuActivity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int selection = 0;
		for (int i = 0; i < position; i++) {
			selection += ((List) activity.menusByCategory.get(i)).size();
		}
		// With category sizes 3, 2 and 4, tapping position 2 gives 3 + 2 = 5 dishes plus 2 earlier
		// headers, so row 7 is that category's header.
		selection += position; // one header row per section

		activity.pinnedListView.setSelection(selection);
		activity.categoryAdapter.setSelected(position);
		activity.categoryAdapter.notifyDataSetChanged();
	}
}
