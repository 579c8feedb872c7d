/*
 * Click handler that finishes MyInforNicknameActivity, closing that screen without saving
 * anything.
 */
package com.fenrirel.activity;

import android.view.View;

class NicknameBackClickListener implements View.OnClickListener {

    final MyInforNicknameActivity activity;

    NicknameBackClickListener(MyInforNicknameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
