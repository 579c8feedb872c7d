package com.fenrirel.activity;

import android.text.Editable;
import android.text.TextWatcher;

class QuickBookPhoneTextWatcher implements TextWatcher {
    final QuickBookBizDetailActivity activity;

    QuickBookPhoneTextWatcher(QuickBookBizDetailActivity activity1) {
        activity = activity1;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        // already validated numbers skip the verification code
        if(charsequence.length() == 11)
            if(activity.bookInfo != null && activity.bookInfo.getValidatephones().contains(charsequence.toString())) {
                // canSelect lets the submit listener accept an empty code.
                activity.canSelect = true;
                activity.selectedTime = "";
                activity.authLayout.setVisibility(8);
                activity.authDivider.setVisibility(8);
                activity.authButton.setVisibility(4);
            } else {
                activity.canSelect = false;
                // Unknown numbers clear any typed code and show the auth views. Visibility 8 is
                // GONE, 4 is INVISIBLE and 0 is VISIBLE.
                activity.authCodeEdit.setText("");
                activity.authLayout.setVisibility(0);
                activity.authDivider.setVisibility(0);
                activity.authButton.setVisibility(0);
            }
    }
}
