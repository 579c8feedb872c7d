package com.fenrirel.adapter;

import android.view.View;

/**
 * Single-method callback, so callers can supply it as an anonymous class.
 */
public interface ViewClickListener {
	/**
	 * 
	 * @param view 触发事件的View
	 * @param position 被点击的位置的索引
	 */
	public void onItemClick(View view,int position);
}
