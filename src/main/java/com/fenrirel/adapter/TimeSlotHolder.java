/*
 * Caches one time cell's time label, discount label and container, tied to its adapter.
 */
package com.fenrirel.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

class TimeSlotHolder{
	final TimeSlotAdapter owner;
	TextView time;
	TextView discount;
	RelativeLayout container;
	
	TimeSlotHolder(final TimeSlotAdapter adapter){
		this.owner=adapter;
	}
	
}
