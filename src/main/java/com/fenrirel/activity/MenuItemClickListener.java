/*
 * Opens a full-size photo of a dish when its row in the pinned-header menu list is tapped.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.fenrirel.customview.PinnedHeaderListView.PinnedHeaderListView;
import com.fenrirel.models.BizMenu;
import com.fenrirel.models.Pic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class MenuItemClickListener extends PinnedHeaderListView.ItemClickListener {
	final OrderMenuActivity activity;

	MenuItemClickListener(OrderMenuActivity pAnonymousOrderMenuActivity) {
		activity = pAnonymousOrderMenuActivity;
	}

	@Override
	public void onChildItemClick(AdapterView<?> parent, View view, int groupPos, int childPos, long id) {
		// groupPos picks the category and childPos the dish within it, so both must be in range of
		// menusByCategory.
		BizMenu menu = ((List<BizMenu>) activity.menusByCategory.get(groupPos)).get(childPos);
		Pic pic = menu.getPicsrc();
		// Dishes with no picture, or with an empty prefix, are ignored.
		if (pic != null && TextUtils.isEmpty(pic.getPrefix()) == false) {
			List<String> temp = new ArrayList<String>();
			temp.add(pic.getPicUrlwithSizePattern("orig"));
			Intent intent = new Intent(activity, TouchViewPagerActivity.class);

			Bundle extras = new Bundle();
			// ArrayList is Serializable, so the cast holds; the viewer receives a one-element list
			// under the key "imageUrlList".
			extras.putSerializable("imageUrlList", (Serializable) temp);
			intent.putExtras(extras);
			activity.startActivity(intent);
		}
	}

	@Override
	public void onGroupItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
}
