/*
 * Decides, as the phone number is typed, whether the reservation needs an SMS code; only
 * onTextChanged acts.
 */
package com.fenrirel.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class PhoneTextWatcher implements TextWatcher{

	final ReservationsActivity activity;
	
	PhoneTextWatcher(ReservationsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void afterTextChanged(Editable editable) {
		
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Only an exact length of 11 is checked, and other lengths keep the last state: deleting
		// one digit from a verified number leaves authVerified true.
		if(s.length() == 11) {
			// A number already in bookInfo's validated phones skips the code step: authCode is
			// cleared and the code row, divider and button are hidden.
			if (activity.bookInfo != null && activity.bookInfo.getValidatephones().contains(s.toString())) {
				activity.authVerified = true;
				activity.authCode = "";
				activity.authLayout.setVisibility(View.GONE);
				activity.authDivider.setVisibility(View.GONE);
				// INVISIBLE keeps the button's space, while the row and divider use GONE.
				activity.getAuthButton.setVisibility(View.INVISIBLE);
			} else {
				activity.authVerified = false;
				activity.authLayout.setVisibility(View.VISIBLE);
				activity.authDivider.setVisibility(View.VISIBLE);
				activity.getAuthButton.setVisibility(View.VISIBLE);
			}
		}
	}
}
