/*
 * Click handler that finishes MyInforPwdActivity, closing that screen without changing the
 * password.
 */
package com.fenrirel.activity;

import android.view.View;

class PwdBackClickListener implements View.OnClickListener {

    final MyInforPwdActivity activity;

    PwdBackClickListener(MyInforPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
