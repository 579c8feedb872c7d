/*
 * Forwards a tap on a zoomable page to the adapter's imageClickListener with that page's position,
 * and does nothing while that listener is null.
 */
package com.fenrirel.adapter;

import android.view.View;

class TouchImageClickListener implements View.OnClickListener {

	private final int position;
	final TouchImagePagerAdapter adapter;

	TouchImageClickListener(TouchImagePagerAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;

	}

	@Override
	public void onClick(View view) {
		if (this.adapter.imageClickListener != null) {
			this.adapter.imageClickListener.onItemClick(view, position);
		}
	}

}
