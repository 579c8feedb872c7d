/*
 * Adjusts the per-category selection counts on the ordering screen when a dish quantity changes by
 * one. onGroupClick lowers a category's count and onChildClick raises it.
 */
package com.fenrirel.activity;

import com.fenrirel.adapter.SectionClickListener;

import java.util.Map;

class QuantityChangeListener implements SectionClickListener {
	final OrderMenuActivity activity;

	QuantityChangeListener(OrderMenuActivity pAnonymousOrderMenuActivity) {
		activity = pAnonymousOrderMenuActivity;
	}

	@Override
	public void onGroupClick(int groupPosition, int childPosition) {
		// Each entry of categories is a map whose "count" value must be an Integer; a missing
		// count fails when it is unboxed.
		Map<String, Object> category = (Map<String, Object>) activity.categories.get(groupPosition);
		// Lowers the count by one; for example, 3 becomes 2.
		category.put("count", (Integer) category.get("count") - 1);
		// Both adapters are refreshed and refreshSelectedMenus() runs after every single-step
		// change.
		activity.categoryAdapter.notifyDataSetChanged();		
		activity.sectionAdapter.notifyDataSetChanged();
		activity.refreshSelectedMenus();
	}
	
	@Override
	public void onChildClick(int groupPosition, int childPosition) {
		Map<String, Object> category = (Map<String, Object>) activity.categories.get(groupPosition);
		// Raises the count by one, for example from 2 to 3, followed by the same refreshes as a
		// decrease.
		category.put("count", (Integer) category.get("count") + 1);
		activity.categoryAdapter.notifyDataSetChanged();
		activity.sectionAdapter.notifyDataSetChanged();
		activity.refreshSelectedMenus();
	}
	
}
