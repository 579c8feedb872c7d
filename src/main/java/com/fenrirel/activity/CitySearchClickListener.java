/*
 * Opens SelectCitySearchActivity for a result with request code 0x1123; the search screen answers
 * through CitySearchItemClickListener with result code 0x2123.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.view.View;

class CitySearchClickListener implements View.OnClickListener {
	final SelectCityActivity activity;

	CitySearchClickListener(SelectCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent it = new Intent();
		it.setClass(activity, SelectCitySearchActivity.class);
		activity.startActivityForResult(it, 0x1123);
	}
}
