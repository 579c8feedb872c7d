/*
 * Toggle handler for the QQ binding on MyInformationActivity. When qqBound is set it shows the
 * unbind dialog with "2" and qqUid; otherwise it starts QZone authorization.
 */
package com.fenrirel.activity;

import android.view.View;

import cn.sharesdk.tencent.qzone.QZone;

class QZoneBindClickListener implements View.OnClickListener {

    final MyInformationActivity activity;

    QZoneBindClickListener(MyInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.qqBound) {
            activity.showUnbindDialog("2", activity.qqUid);
        } else {
            activity.authPlatform(new QZone(activity));
        }
    }
}
