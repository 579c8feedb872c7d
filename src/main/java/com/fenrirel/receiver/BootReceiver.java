package com.fenrirel.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenrirel.service.MSJPushService;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        // 启动推送服务
        Intent serviceIntent = new Intent(context, MSJPushService.class);
        context.startService(serviceIntent);
        MSJPushService.launch(context.getApplicationContext());
    }
}
