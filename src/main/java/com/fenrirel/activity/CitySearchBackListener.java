/*
 * Back-button handler for SelectCitySearchActivity; it finishes the screen without setting a
 * result itself.
 */
package com.fenrirel.activity;

import android.view.View;

class CitySearchBackListener implements View.OnClickListener {
	final SelectCitySearchActivity activity;

	CitySearchBackListener(SelectCitySearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
