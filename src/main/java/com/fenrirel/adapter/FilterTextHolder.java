/*
 * Caches the label and container found in one filter cell, tied to the adapter that created it.
 */
package com.fenrirel.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

class FilterTextHolder{
	final FilterTextAdapter owner;
	TextView label;
	RelativeLayout container;
	
	FilterTextHolder(final FilterTextAdapter adapter){
		this.owner=adapter;
	}
	
}
