/*
 * Click handler on MyInforPhoneActivity that validates the typed phone number. If the number
 * passes, it asks accountPresenter whether that number already exists.
 */
package com.fenrirel.activity;

import android.view.View;
import android.widget.Toast;

class PhoneBindClickListener implements View.OnClickListener {

    final MyInforPhoneActivity activity;

    PhoneBindClickListener(MyInforPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The trimmed number is written to activity.phone before validation, so even rejected
        // input replaces the value previously stored there.
        activity.phone = activity.phoneEdit.getText().toString().trim();
        // Empty input is rejected first, then the format check via isValidPhone. checkPhoneExists
        // runs only when both pass.
        if (activity.phone.equals("")) {
            Toast.makeText(activity.getApplicationContext(), "请输入手机号", Toast.LENGTH_LONG).show();
        } else if (!MyInforPhoneActivity.isValidPhone(activity.phone)) {
            Toast.makeText(activity.getApplicationContext(), "请输入正确的手机号！", Toast.LENGTH_LONG).show();
        } else {
            activity.accountPresenter.checkPhoneExists(activity.phone);
        }
    }
}
