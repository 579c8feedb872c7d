/*
 * Opens RestuantDetailActivity for the tapped row, passing the bizList entry at that position
 * twice: whole under "biz" and as its bid under "bid".
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class FoodmemorybizItemClickListener implements AdapterView.OnItemClickListener{
	final FoodmemorybizActivity activity;

	FoodmemorybizItemClickListener(final FoodmemorybizActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity,RestuantDetailActivity.class);
		Bundle b = new Bundle();
		// position must be a valid index into bizList, and the element must be Serializable or the
		// cast throws.
		b.putSerializable("biz", (Serializable) activity.bizList.get(position));
		b.putString("bid", activity.bizList.get(position).getBid());
		intent.putExtras(b);
		activity.startActivity(intent);
	}
	
}
