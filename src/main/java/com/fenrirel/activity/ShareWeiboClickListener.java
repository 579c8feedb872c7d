/*
 * Weibo row of the information screen. When sinaBound is set, it offers to unbind with type "1"
 * and sinaUid; otherwise it starts authorization with a new SinaWeibo platform.
 */
package com.fenrirel.activity;

import android.view.View;

import cn.sharesdk.sina.weibo.SinaWeibo;

class ShareWeiboClickListener implements View.OnClickListener {

    final MyInformationActivity activity;

    ShareWeiboClickListener(MyInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.sinaBound) {
            activity.showUnbindDialog("1", activity.sinaUid);
        } else {
            activity.authPlatform(new SinaWeibo(activity));
        }
    }
}
