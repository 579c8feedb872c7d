/*
 * Forwards a page click to the adapter's clickListener with the page's fixed position, and does
 * nothing when no listener is set.
 */
package com.fenrirel.adapter;

import android.view.View;

class ImageClickListener implements View.OnClickListener {
   
	private final int position;
	final ImagePagerAdapter adapter;   


	ImageClickListener(ImagePagerAdapter adapter, int position) {
		this.adapter=adapter;
		this.position=position;
		
	}
	
	@Override
	public void onClick(View v) {
		if(this.adapter.clickListener!=null){
			this.adapter.clickListener.onItemClick(v, position);
		}
		
	}

}
