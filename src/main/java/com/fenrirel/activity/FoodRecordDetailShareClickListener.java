/*
 * Shows a bottom share sheet with Sina Weibo, WeChat and WeChat Moments targets for the food
 * record. Each target listener receives this listener, to reach the activity, and the dialog, so
 * it can close the sheet after sharing. The sheet spans the screen width and a fifth of its
 * height. It slides in with the dialogAminbuttom animation and closes on a tap outside it.
 */
package com.fenrirel.activity;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.fenrirel.R;

class FoodRecordDetailShareClickListener implements View.OnClickListener {

    final FoodRecordDetailActivity activity;

    FoodRecordDetailShareClickListener(FoodRecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 弹出对话框
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setCanceledOnTouchOutside(true);
        // show() comes before setContentView because AlertDialog builds its own content the first
        // time it is shown, which would replace a layout set earlier.
        alertDialog.show();
        View dialogLayout = LayoutInflater.from(activity).inflate(R.layout.share_dialog, null);
        alertDialog.setContentView(dialogLayout);
        View sina_view = (View) dialogLayout.findViewById(R.id.share_sina_view);
        View wx_view = (View) dialogLayout.findViewById(R.id.share_wx_view);
        View wxcircle_view = (View) dialogLayout.findViewById(R.id.share_wxcircle_view);

        sina_view.setOnClickListener(new ShareSinaClickListener(this, alertDialog));
        wx_view.setOnClickListener(new ShareWeixinClickListener(this, alertDialog));
        wxcircle_view.setOnClickListener(new ShareWeixinCircleClickListener(this, alertDialog));

        Window window = alertDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        // This is integer math: on a display 1920 pixels high, the sheet is 1920 * 1 / 5 = 384
        // pixels tall.
        p.height = activity.getWindowManager().getDefaultDisplay().getHeight() * 1 / 5;
        p.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        window.setAttributes(p); // 设置生效
        window.setWindowAnimations(R.style.dialogAminbuttom);
    }

}
