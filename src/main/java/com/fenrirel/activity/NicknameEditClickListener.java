/*
 * Opens MyInforNicknameActivity from MyInformationActivity, passing the current nick under the
 * extra key nikename.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.view.View;

class NicknameEditClickListener implements View.OnClickListener {

    final MyInformationActivity activity;

    NicknameEditClickListener(MyInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Without a loaded user there is no nick to pass, so the tap is ignored.
        if (activity.user!=null) {
            Intent intent = new Intent();
            intent.putExtra("nikename", activity.user.getNick());
            intent.setClass(activity, MyInforNicknameActivity.class);
            activity.startActivity(intent);
        }
    }
}
