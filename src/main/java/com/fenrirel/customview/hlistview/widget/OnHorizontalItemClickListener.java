package com.fenrirel.customview.hlistview.widget;

import android.view.View;

/**
 * Told of a tap on an item of a horizontal list.
 */
public interface OnHorizontalItemClickListener {
	void onItemClick(HorizontalAdapter<?> parent, View view, int position, long id);
}
