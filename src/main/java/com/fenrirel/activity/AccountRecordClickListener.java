/*
 * Click handler that opens AccountRecordActivity from the MyAccountActivity it holds, starting it
 * with an explicit intent that carries no extras.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.view.View;

class AccountRecordClickListener implements View.OnClickListener {

    final MyAccountActivity activity;

    AccountRecordClickListener(MyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AccountRecordActivity.class);
        activity.startActivity(intent);
    }
}
