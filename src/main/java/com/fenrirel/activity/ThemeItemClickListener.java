/*
 * Marks the tapped invitation theme as selected in the horizontal list and redraws it.
 * ShareInvitationClickListener later reads this selected position to pick the card.
 */
package com.fenrirel.activity;

import android.view.View;

import com.fenrirel.customview.hlistview.widget.HorizontalAdapter;
import com.fenrirel.customview.hlistview.widget.OnHorizontalItemClickListener;

class ThemeItemClickListener implements OnHorizontalItemClickListener {
	final OrderMenuConfirmSucessActivity activity;

	ThemeItemClickListener(OrderMenuConfirmSucessActivity pAnonymousOrderMenuConfirmSucessActivity) {
		activity = pAnonymousOrderMenuConfirmSucessActivity;
	}

	@Override
	public void onItemClick(HorizontalAdapter<?> parent, View view, int position, long id) {
		this.activity.adapter.setSelectedPosition(position);
		this.activity.adapter.notifyDataSetChanged();
	}
}
