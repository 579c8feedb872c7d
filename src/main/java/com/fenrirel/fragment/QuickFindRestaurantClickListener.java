/*
 * Click handler that opens QuickFindRestaurantActivity from HomeBookFragment, with no extras.
 */
package com.fenrirel.fragment;

import android.content.Intent;
import android.view.View;

import com.fenrirel.activity.QuickFindRestaurantActivity;

class QuickFindRestaurantClickListener implements View.OnClickListener {
	final HomeBookFragment owner;

	QuickFindRestaurantClickListener(HomeBookFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(this.owner.getActivity(),
				QuickFindRestaurantActivity.class);
		this.owner.startActivity(intent);
	}
}
