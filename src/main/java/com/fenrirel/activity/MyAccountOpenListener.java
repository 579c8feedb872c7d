/*
 * Click handler on MyInformationActivity that opens MyAccountActivity. The intent is built empty,
 * gets its target through setClass, and carries no extras.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.view.View;

class MyAccountOpenListener implements View.OnClickListener {

    final MyInformationActivity activity;

    MyAccountOpenListener(MyInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, MyAccountActivity.class);
        activity.startActivity(intent);
    }
}
