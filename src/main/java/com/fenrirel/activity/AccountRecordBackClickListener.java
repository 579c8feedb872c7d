/*
 * Finishes the AccountRecordActivity passed in at construction when the back view is tapped, which
 * closes that screen.
 */
package com.fenrirel.activity;

import android.view.View;

class AccountRecordBackClickListener implements View.OnClickListener {

    final AccountRecordActivity activity;

    AccountRecordBackClickListener(AccountRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
