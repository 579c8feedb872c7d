/*
 * Adapter for the location search list that reads every row straight from activity.bizList, so the
 * count, items and rows follow that list.
 */
package com.fenrirel.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.image.ImageLoaderHelper;

class LocationAdapter extends BaseAdapter {
	final SelectFoodMemoryLocation activity;

	LocationAdapter(SelectFoodMemoryLocation activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.bizList.size();
	}

	@Override
	public Object getItem(int index) {
		return activity.bizList.get(index);
	}

	@Override
	public long getItemId(int index) {
		// The row position doubles as the id, so ids do not stay with an item when the list
		// changes.
		return index;
	}

	@Override
	public View getView(int currentItem, View convertView, ViewGroup parent) {
		LocationViewHolder holder;
		// New rows are inflated and their three views cached in a LocationViewHolder tag; recycled
		// rows reuse that tag and skip findViewById.
		if (convertView == null) {
			holder = new LocationViewHolder(activity);
			convertView = activity.inflater.inflate(
					R.layout.cell_selectfoodmemoryloction_listview_item, null);
			holder.addressText = (TextView) convertView
					.findViewById(R.id.text_cell_selectlocation_add);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.text_cell_selectlocation_name);
			holder.picImage = (ImageView) convertView
					.findViewById(R.id.img_cell_selectlocation);
			convertView.setTag(holder);
		} else {
			holder = (LocationViewHolder) convertView.getTag();
		}

		holder.addressText.setText(activity.bizList.get(currentItem).getAddress());
		holder.nameText.setText(activity.bizList.get(currentItem).getName());
		// The image URL comes from the biz picture with the "usermiddle" size pattern and is
		// loaded through the ImageLoaderHelper instance.
		ImageLoaderHelper.getInstance(activity).displayImage(
						holder.picImage,
						activity.bizList.get(currentItem).getPicsrc()
								.getPicUrlwithSizePattern("usermiddle"));

		return convertView;
	}
}
