/*
 * Back button handler for the invitation letter screen; a click finishes InvitationletterActivity.
 */
package com.fenrirel.activity;

import android.view.View;

class InvitationletterBackClickListener implements View.OnClickListener{
	final InvitationletterActivity activity;

	InvitationletterBackClickListener(final InvitationletterActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
