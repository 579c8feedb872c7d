/*
 * Handles item taps in HomeBookFragment's list. It maps each tap to an entry of recommendBizs and
 * opens either a restaurant detail screen for a biz or a food record detail screen for a food
 * memory.
 */
package com.fenrirel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenrirel.activity.FoodRecordDetailActivity;
import com.fenrirel.activity.RestuantDetailActivity;
import com.fenrirel.models.FoodMemory;
import com.fenrirel.models.RecommendBiz;

class BizItemClickListener implements AdapterView.OnItemClickListener {
	final HomeBookFragment owner;

	BizItemClickListener(HomeBookFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Header rows come first in the list, so their count is subtracted to get the
		// recommendBizs index. With 2 headers, position 2 becomes index 0 and taps on headers
		// become negative and are ignored.
		position -= this.owner.listView.getHeaderViewsCount();
		if (position >= 0) {
			RecommendBiz recommendBiz = (RecommendBiz) this.owner.recommendBizs
					.get(position);
			Intent intent;
			Bundle bundle;
			// A biz takes precedence over a food memory; an entry with neither does nothing on
			// tap.
			if (recommendBiz.getBiz() != null) {
				intent = new Intent(this.owner.getActivity(),
						RestuantDetailActivity.class);
				bundle = new Bundle();
				// Both the whole serialized Biz and its bid are passed, under "biz" and "bid".
				bundle.putSerializable("biz", recommendBiz.getBiz());
				bundle.putString("bid", recommendBiz.getBiz().getBid());
				intent.putExtras(bundle);
				this.owner.startActivity(intent);
			} else if (recommendBiz.getFoodmemory() != null) {
				FoodMemory foodMemory = recommendBiz.getFoodmemory();
				intent = new Intent(this.owner.getActivity(),
						FoodRecordDetailActivity.class);
				bundle = new Bundle();
				// The food memory's id goes under "fid" next to the serialized object under
				// "foodmemory".
				bundle.putString("fid", foodMemory.getFmid());
				bundle.putSerializable("foodmemory", foodMemory);
				intent.putExtras(bundle);
				this.owner.startActivity(intent);
			}
		}

	}
}
