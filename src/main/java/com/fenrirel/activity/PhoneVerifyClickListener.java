/*
 * Submit handler on MyInforPhoneActivity. It reads the phone and code fields and asks
 * profilePresenter to bind that mobile number with that code.
 */
package com.fenrirel.activity;

import android.view.View;
import android.widget.Toast;

class PhoneVerifyClickListener implements View.OnClickListener {

    final MyInforPhoneActivity activity;

    PhoneVerifyClickListener(MyInforPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.phone = activity.phoneEdit.getText().toString().trim();
        activity.verifyToken = activity.codeEdit.getText().toString().trim();
        // Checks run in order, phone first and then code, and each shows its own toast. Unlike
        // PhoneBindClickListener, there is no format check on the number here.
        if (activity.phone.equals("")) {
            Toast.makeText(activity.getApplicationContext(), "请输入手机号", Toast.LENGTH_LONG).show();
        } else if (activity.verifyToken.equals("")) {
            Toast.makeText(activity.getApplicationContext(), "请输入验证码", Toast.LENGTH_LONG).show();
        } else {
            activity.profilePresenter.bindMobile(activity.phone, activity.verifyToken);
        }
    }
}
