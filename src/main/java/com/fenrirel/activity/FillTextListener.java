/*
 * Click handler that puts its fixed text, given at construction, into the activity's search box,
 * replacing what was there.
 */
package com.fenrirel.activity;

import android.view.View;

	class FillTextListener implements View.OnClickListener {

		final QuickBookSearchActivity activity;

		private final String text;

		FillTextListener(QuickBookSearchActivity activity, String text) {
			this.activity = activity;
			this.text = text;
		}

		@Override
		public void onClick(View v) {
			activity.searchEdit.setText(text);
		}
	}
