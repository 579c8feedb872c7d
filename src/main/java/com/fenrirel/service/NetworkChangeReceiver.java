package com.fenrirel.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class NetworkChangeReceiver extends BroadcastReceiver {
    final MSJPushService service;

    NetworkChangeReceiver(MSJPushService service) {
        super();
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        (new Thread(new NetworkChangeTask(this))).start();
    }
}
