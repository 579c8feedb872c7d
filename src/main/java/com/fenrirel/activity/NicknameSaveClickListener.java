/*
 * Save handler for MyInforNicknameActivity. It reads the nickname field and sends the value to the
 * presenter's updateProfile.
 */
package com.fenrirel.activity;

import android.view.View;
import android.widget.Toast;

class NicknameSaveClickListener implements View.OnClickListener {

    final MyInforNicknameActivity activity;

    NicknameSaveClickListener(MyInforNicknameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The trimmed text is stored on the activity first, so an entry of only spaces counts as
        // empty and produces just a toast. The other two profile arguments are sent as empty
        // strings.
        activity.nickname = activity.nicknameView.getText().toString().trim();
        if (activity.nickname.isEmpty()) {
            Toast.makeText(activity.getApplicationContext(), "请输入昵称", Toast.LENGTH_LONG).show();
        } else {
            activity.presenter.updateProfile(activity.nickname,"","");
        }
    }
}
