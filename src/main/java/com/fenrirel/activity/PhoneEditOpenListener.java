/*
 * Click handler on MyInformationActivity that opens MyInforPhoneActivity. The intent is built
 * empty, gets its target through setClass, and carries no extras.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.view.View;

class PhoneEditOpenListener implements View.OnClickListener {

    final MyInformationActivity activity;

    PhoneEditOpenListener(MyInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, MyInforPhoneActivity.class);
        activity.startActivity(intent);
    }
}
