/*
 * Caches one seat cell's name label, count label and container, tied to its adapter.
 */
package com.fenrirel.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class SeatTypeHolder{
	final SeatTypeAdapter owner;
	TextView seatType;
	TextView count;
	LinearLayout container;
	
	SeatTypeHolder(final SeatTypeAdapter adapter){
		this.owner=adapter;
	}
	
}
