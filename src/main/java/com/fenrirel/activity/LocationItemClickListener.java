/*
 * Returns the tapped biz to the caller under "biz" with result code 0x6124 and closes the location
 * picker.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenrirel.models.Biz;

class LocationItemClickListener implements AdapterView.OnItemClickListener {
	final SelectFoodMemoryLocation activity;

	LocationItemClickListener(SelectFoodMemoryLocation activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// The list position is one ahead of bizList, so position 1 picks bizList index 0.
		Biz biz = activity.bizList.get(pos - 1);
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("biz", biz);
		intent.putExtras(bundle);
		activity.setResult(0x6124, intent);
		activity.finish();
	}
}
