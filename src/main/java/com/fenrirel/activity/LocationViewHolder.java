/*
 * Caches a location row's name, picture and address views so LocationAdapter skips repeated
 * lookups on recycled rows.
 */
package com.fenrirel.activity;

import android.widget.ImageView;
import android.widget.TextView;

class LocationViewHolder {
	final SelectFoodMemoryLocation activity;
	LocationViewHolder(SelectFoodMemoryLocation activity) {
		this.activity = activity;
	}

	TextView nameText;
	ImageView picImage;
	TextView addressText;
}
