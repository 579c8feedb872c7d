/*
 * Reacts to the push switch on MoreActivity by starting or stopping MSJPushService.
 */
package com.fenrirel.activity;

import android.widget.CompoundButton;

import com.fenrirel.service.MSJPushService;
import com.fenrirel.util.PrefUtils;

class PushSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final MoreActivity activity;

    PushSwitchListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Switching on stores push_on=true and restarts the service. Switching off writes no
        // preference here, stops the service and schedules message 1 on the activity's handler.
        if (b) {
            PrefUtils.putBoolean("push_on", true);
            MSJPushService.restart(activity.getApplicationContext());
        } else {
            MSJPushService.stop(activity.getApplicationContext());
            activity.handler.removeMessages(1);
            // removeMessages runs first so that fast toggling cannot queue several message 1
            // entries. The 10 ms delay delivers the message after this callback returns.
            activity.handler.sendEmptyMessageDelayed(1, 10);
        }
    }
}
