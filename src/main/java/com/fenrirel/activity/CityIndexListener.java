/*
 * Letter-index touch handler for the city picker: shows the touched letter and scrolls the list to
 * its section.
 */
package com.fenrirel.activity;

import android.view.View;

import com.fenrirel.customview.ValueCallback;

class CityIndexListener implements ValueCallback {
	final SelectCityActivity activity;

	CityIndexListener(SelectCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void accept(String letterStr, int firstCharPos) {
		// With one row or fewer nothing scrolls or shows, but the hide below is still posted.
		if (activity.adapter.getCount() > 1) {
			activity.letterText.setText(letterStr);
			activity.letterText.setVisibility(View.VISIBLE);
			int section = activity.adapter.getSectionStartPosition(firstCharPos);
			activity.listView.setSelection(section);
		}
		activity.handler.postDelayed(new CityIndexHideRunnable(this), 1000);
	}
}
