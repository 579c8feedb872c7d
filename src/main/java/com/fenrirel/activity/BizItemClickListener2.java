/*
 * Opens the detail screen for a tapped restaurant row, sending the Biz object under "biz" and its
 * id under "bid".
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class BizItemClickListener2 implements AdapterView.OnItemClickListener{

	final RestaurantAcitivity activity;
	
	BizItemClickListener2(RestaurantAcitivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// the list has a header row, so positions start at 1
		int index = position - 1;
		Intent intent = new Intent(activity, RestuantDetailActivity.class);
		Bundle bundle = new Bundle();
		// Example: the first restaurant row arrives as position 1, so index 0 and bizList.get(0)
		// supply both extras.
		bundle.putSerializable("biz", activity.bizList.get(index));
		bundle.putString("bid", activity.bizList.get(index).getBid());
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

}
