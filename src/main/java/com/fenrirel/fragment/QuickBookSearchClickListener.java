/*
 * Click handler that opens QuickBookSearchActivity from HomeBookFragment, with no extras.
 */
package com.fenrirel.fragment;

import android.content.Intent;
import android.view.View;

import com.fenrirel.activity.QuickBookSearchActivity;

class QuickBookSearchClickListener implements View.OnClickListener {
	final HomeBookFragment owner;

	QuickBookSearchClickListener(HomeBookFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(this.owner.getActivity(),
				QuickBookSearchActivity.class);
		this.owner.startActivity(intent);
	}
}
