/*
 * Click handler that finishes MyInforPhoneActivity, closing that screen and returning to the one
 * that opened it.
 */
package com.fenrirel.activity;

import android.view.View;

class PhoneBackClickListener implements View.OnClickListener {

    final MyInforPhoneActivity activity;

    PhoneBackClickListener(MyInforPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
