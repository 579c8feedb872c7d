package com.fenrirel.customview.hlistview.widget;

import android.view.ViewGroup;

/**
 * Size of an HListView row: its width along the list and its height.
 */
public class HListLayoutParams extends ViewGroup.LayoutParams {

	public HListLayoutParams(int width, int height) {
		super(width, height);
	}
}
