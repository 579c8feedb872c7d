/*
 * Callbacks for taps on a child item and on a section group.
 */
package com.fenrirel.adapter;

public interface SectionClickListener {

	public void onChildClick(int groupPosition,int childPosition);
	public void onGroupClick(int groupPosition,int selectedNum);
}
