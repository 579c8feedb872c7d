package com.fenrirel.service;

import com.fenrirel.util.AppLogger;

class NetworkChangeTask implements Runnable {
    final NetworkChangeReceiver receiver;

    NetworkChangeTask(NetworkChangeReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        if (this.receiver.service.isNetworkConnected()
                && this.receiver.service.isStarted) {
            AppLogger.log("MSJ_MqttService", "网络已连上！");
            this.receiver.service.reconnect();
        } else {
            AppLogger.log("MSJ_MqttService", "网络已断开！");
            if (this.receiver.service.closeConnection()) {
                MSJPushService.cancelReconnect(this.receiver.service);
            }
        }
    }
}
