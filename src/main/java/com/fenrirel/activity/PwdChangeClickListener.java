/*
 * Password-change handler for MyInforPwdActivity. It reads the old, new and confirm fields, checks
 * them in order, hides the keyboard, and then calls accountPresenter.updatePassword.
 */
package com.fenrirel.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

class PwdChangeClickListener implements View.OnClickListener {

    final MyInforPwdActivity activity;

    PwdChangeClickListener(MyInforPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // All three trimmed values are written to the activity before any check. Surrounding
        // spaces are therefore dropped, and input made only of spaces counts as empty.
        activity.oldPwd = activity.oldPwdEdit.getText().toString().trim();
        activity.newPwd = activity.newPwdEdit.getText().toString().trim();
        activity.confirmPwd = activity.confirmPwdEdit.getText().toString().trim();
        if (activity.oldPwd.equals("")) {
            Toast.makeText(activity.getApplicationContext(), "请输入现在的密码", Toast.LENGTH_LONG).show();
        } else if (activity.newPwd.equals("")) {
            Toast.makeText(activity.getApplicationContext(), "请输入新密码", Toast.LENGTH_LONG).show();
        } else if (activity.confirmPwd.equals("")) {
            Toast.makeText(activity.getApplicationContext(), "请再次输入新密码", Toast.LENGTH_LONG).show();
        } else if (!activity.newPwd.equals(activity.confirmPwd)) {
            Toast.makeText(activity.getApplicationContext(), "您两次输入的密码不一致", Toast.LENGTH_LONG).show();
        } else {
            // The soft keyboard is hidden from the focused view's window before the password
            // request is sent.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            activity.accountPresenter.updatePassword(activity.oldPwd, activity.newPwd);
        }
    }
}
