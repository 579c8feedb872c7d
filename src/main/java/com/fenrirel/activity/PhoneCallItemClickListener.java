/*
 * Places a call to the number tapped in the phone list, after closing the choice dialog.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class PhoneCallItemClickListener implements AdapterView.OnItemClickListener{

	final RestuantDetailActivity activity;
	private final String[] phoneNumbers;
	
	PhoneCallItemClickListener(RestuantDetailActivity activity, String[] phoneNumbers) {
		this.activity = activity;
		this.phoneNumbers = phoneNumbers;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.callDialog.dismiss();
		// Position indexes phoneNumbers, so the rows must follow the array order; ACTION_CALL
		// dials directly, which needs the CALL_PHONE permission.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+phoneNumbers[position]));
		activity.startActivity(intent);
	}

}
