/*
 * Caches a card cell's picture view and selection frame view, linked to its adapter.
 */
package com.fenrirel.adapter;

import android.widget.ImageView;

class InvitationCardHolder{
	final InvitationCardAdapter owner;
	ImageView image;
	ImageView selectImage;
	InvitationCardHolder(final InvitationCardAdapter adapter){
		this.owner=adapter;
	}
	
}
