/*
 * Reports a save-button tap as onSelect(1, position). setActionListener must be called first,
 * because the listener is not null-checked.
 */
package com.fenrirel.adapter;

import android.view.View;

class TouchImageActionListener implements View.OnClickListener {

	private final int position;
	final TouchImagePagerAdapter adapter;

	TouchImageActionListener(TouchImagePagerAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		adapter.actionListener.onSelect(1, position);
	}

}
