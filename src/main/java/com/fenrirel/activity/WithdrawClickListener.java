/*
 * Withdraw form handler for MyAccountActivity. It copies five trimmed fields into activity fields,
 * then runs an ordered chain of checks that stops at the first failure with a toast. Only when
 * every check passes does it call accountPresenter.withdraw.
 */
package com.fenrirel.activity;

import android.view.View;
import android.widget.Toast;

class WithdrawClickListener implements View.OnClickListener {

    final MyAccountActivity activity;

    WithdrawClickListener(MyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The amount typed into moneyEdit is stored in bankName, and the two code fields are
        // stored in withdrawId and withdrawType. The checks and the withdraw call read these
        // fields.
        activity.bankName = activity.moneyEdit.getText().toString().trim();
        activity.accountNo = activity.accountEdit.getText().toString().trim();
        activity.accountHolder = activity.nameEdit.getText().toString().trim();
        activity.withdrawId = activity.imageAuthCodeEdit.getText().toString().trim();
        activity.withdrawType = activity.authCodeEdit.getText().toString().trim();
        // Without a balance the amount cannot be compared, so this check comes first and stops the
        // chain.
        if (activity.balance==null){
            Toast.makeText(activity,"获取当前余额失败，请稍后重试",Toast.LENGTH_LONG).show();
        }else if (activity.bankName.equals("")) {
            Toast.makeText(activity, "请输入正确的金额", Toast.LENGTH_LONG).show();
        }else if (activity.bankName.equals("0")) {
            Toast.makeText(activity, "请输入正确的金额", Toast.LENGTH_LONG).show();
        }else if (!isNumber(activity.bankName)) {
            Toast.makeText(activity, "请输入正确的金额", Toast.LENGTH_LONG).show();
        }else if (Double.parseDouble(activity.bankName)<0.1){
            Toast.makeText(activity, "提现金额需在0.1元-1000元之间，最多精确到一位小数", Toast.LENGTH_LONG).show();
        }else if (Double.parseDouble(activity.bankName)>1000){
            Toast.makeText(activity, "提现金额需在0.1元-1000元之间，最多精确到一位小数", Toast.LENGTH_LONG).show();
        }else if (Double.parseDouble(activity.bankName)>Double.parseDouble(activity.balance)){
            Toast.makeText(activity, "余额不足，请重新输入", Toast.LENGTH_LONG).show();
        }else if (activity.accountNo.equals("")) {
            Toast.makeText(activity, "提现金额账户不能为空", Toast.LENGTH_LONG).show();
        }else if (activity.accountHolder.equals("")) {
            Toast.makeText(activity, "提现金额账户名不能为空", Toast.LENGTH_LONG).show();
        }else if (activity.withdrawId.equals("")) {
            Toast.makeText(activity, "验证码不能为空", Toast.LENGTH_LONG).show();
        }else if (activity.withdrawType.equals("")) {
            Toast.makeText(activity, "验证码不能为空", Toast.LENGTH_LONG).show();
        }else {
            // The arguments are passed in this order: the two codes, the account number, the
            // holder, and the amount held in bankName.
            activity.accountPresenter.withdraw(activity.withdrawId,activity.withdrawType,activity.accountNo,activity.accountHolder,activity.bankName);
        }
    }

    /**
     * Returns true for anything Double.parseDouble accepts. For example, 1e2 passes and is later
     * treated as 100 by the range checks.
     */
    private static boolean isNumber(String s) {
        try {
            Double.parseDouble(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
