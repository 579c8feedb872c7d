/*
 * Opens the detail screen for a tapped favorite. It passes the food memory, its id and its index
 * in items. The screen is started with request code 100, so the fragment's onActivityResult can
 * drop the entry when it comes back unfavorited.
 */
package com.fenrirel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenrirel.activity.FoodRecordDetailActivity;
import com.fenrirel.models.FoodMemory;

class FavoriteItemClickListener implements AdapterView.OnItemClickListener {
    final MyFoodMemoryFavoriteFragment fragment;

    FavoriteItemClickListener(MyFoodMemoryFavoriteFragment myfoodmemoryfavoritefragment)
    {
        fragment = myfoodmemoryfavoritefragment;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// List positions run one ahead of items, so position 1 maps to items[0]. Position 0 gives
		// -1, which ArrayList.get rejects with an exception.
		int index = position - 1;
		FoodMemory foodMemory = fragment.items.get(index).getFoodmemory();
		Intent intent = new Intent(fragment.getActivity(), FoodRecordDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("fid", foodMemory.getFmid());
		bundle.putSerializable("foodmemory", foodMemory);
		// The index into items is sent, not the raw list position, so the returned value can be
		// used on items directly.
		bundle.putInt("position", index);
		
		intent.putExtras(bundle);
		fragment.startActivityForResult(intent, 100);
	}
}
