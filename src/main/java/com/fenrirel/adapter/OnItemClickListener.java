/*
 * Callback taking the clicked view and its page position.
 */
package com.fenrirel.adapter;

import android.view.View;

public interface OnItemClickListener {
	public void onItemClick(View v, int position);
}
