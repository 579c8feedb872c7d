/*
 * Logout click handler for MyInformationActivity. It first clears the Sina Weibo authorization
 * through ShareSDK, then asks accountPresenter to log out.
 */
package com.fenrirel.activity;

import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

class LogoutClickListener implements View.OnClickListener {

    final MyInformationActivity activity;

    LogoutClickListener(MyInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // initSDK is called before getPlatform so that the platform lookup runs on an initialised
        // SDK. removeAccount then clears the saved Weibo account.
        try {
            ShareSDK.initSDK(activity);
            Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
            sina.SSOSetting(true);
            sina.removeAccount();
            ShareSDK.removeCookieOnAuthorize(true);
        } catch (Exception ex) {
            // Clearing the Weibo authorization is best effort; logout goes on regardless
        }
        activity.accountPresenter.logout();
    }
}
