/*
 * Watches the contact phone field on the quick book screen. Once the field holds 11 characters, it
 * checks the number against bookInfo's validated phones to decide whether the verification code
 * views are needed, and sets canSelect, which the submit listener reads.
 */
package com.fenrirel.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class QuickBookPhoneTextWatcher implements TextWatcher {
    final QuickBookBizDetailActivity activity;

    QuickBookPhoneTextWatcher(QuickBookBizDetailActivity activity1) {
        activity = activity1;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // already validated numbers skip the verification code
        if(s.length() == 11)
            if(activity.bookInfo != null && activity.bookInfo.getValidatephones().contains(s.toString())) {
                // This branch is reached only at exactly 11 characters. The else below belongs to
                // this inner if, so other lengths change nothing, and a null bookInfo takes the
                // else path.
                activity.canSelect = true;
                // canSelect true lets the submit listener accept an empty code, so the code views
                // are hidden.
                activity.selectedTime = "";
                activity.authLayout.setVisibility(View.GONE);
                activity.authDivider.setVisibility(View.GONE);
                activity.authButton.setVisibility(View.INVISIBLE);
            } else {
                // canSelect false makes the submit listener demand a typed code.
                activity.canSelect = false;
                // Unknown numbers clear any typed code and show the auth views.
                activity.authCodeEdit.setText("");
                activity.authLayout.setVisibility(View.VISIBLE);
                activity.authDivider.setVisibility(View.VISIBLE);
                activity.authButton.setVisibility(View.VISIBLE);
            }
    }
}
