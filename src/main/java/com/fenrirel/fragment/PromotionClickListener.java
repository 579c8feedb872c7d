/*
 * Handles banner taps in HomeBookFragment. The tap indexes salesPromotions and branches on the
 * promotion's url value: "2" opens PromotionBizActivity, "3" switches the host to tab 1 and "4"
 * opens AdsBizActivity. Any other value is passed as a web address to WebAdInfoActivity.
 */
package com.fenrirel.fragment;

import android.content.Intent;
import android.view.View;

import com.fenrirel.activity.AdsBizActivity;
import com.fenrirel.activity.PromotionBizActivity;
import com.fenrirel.activity.WebAdInfoActivity;
import com.fenrirel.adapter.OnItemClickListener;
import com.fenrirel.models.SalesPromotion;

class PromotionClickListener implements OnItemClickListener {
	final HomeBookFragment owner;

	PromotionClickListener(HomeBookFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(View view, int position) {
		SalesPromotion promotion = (SalesPromotion) this.owner.salesPromotions
				.get(position);
		Intent intent;
		// The constant is the receiver, so a null url throws nothing and falls through to the web
		// page branch.
		if ("2".equals(promotion.getUrl())) {
			intent = new Intent(this.owner.getActivity(),
					PromotionBizActivity.class);
			intent.putExtra("title", promotion.getTitle());
			this.owner.startActivity(intent);
		} else if ("3".equals(promotion.getUrl())) {
			// Goes through HomeBookFragment's activityCallback instead of starting an activity.
			this.owner.activityCallback.onTabSelected(1);
		} else if ("4".equals(promotion.getUrl())) {
			intent = new Intent(this.owner.getActivity(), AdsBizActivity.class);
			intent.putExtra("title", promotion.getTitle());
			this.owner.startActivity(intent);
		} else {
			intent = new Intent(this.owner.getActivity(), WebAdInfoActivity.class);
			intent.putExtra("url", promotion.getUrl());
			intent.putExtra("title", promotion.getTitle());
			this.owner.startActivity(intent);
		}

	}
}
