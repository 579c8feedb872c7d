/*
 * Click handler that opens BizSearchActivity from HomeBookFragment without extras.
 */
package com.fenrirel.fragment;

import android.content.Intent;
import android.view.View;

import com.fenrirel.activity.BizSearchActivity;

class BizSearchClickListener implements View.OnClickListener {
	final HomeBookFragment owner;

	BizSearchClickListener(HomeBookFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(this.owner.getActivity(), BizSearchActivity.class);
		this.owner.startActivity(intent);
	}
}
