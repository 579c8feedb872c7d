package com.fenrirel.activity;

import android.view.View;

class InvitationletterSubmitClickListener implements View.OnClickListener{
	final InvitationletterActivity activity;
	
	InvitationletterSubmitClickListener(final InvitationletterActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Submit is handed entirely to submitInvitation on the activity.
		activity.submitInvitation();
	}
	
}
