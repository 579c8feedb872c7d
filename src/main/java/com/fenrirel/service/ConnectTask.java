package com.fenrirel.service;

class ConnectTask implements Runnable {
    final MSJPushService service;

    ConnectTask(MSJPushService service) {
        this.service = service;
    }

    @Override
    public void run() {
        try {
            service.lastConnectTime = System.currentTimeMillis();
            service.connection = new MqttConnection(service);
        } catch (Exception e) {
            if (service.isNetworkConnected()) {
                service.scheduleReconnect(service.lastConnectTime);
            }
        }
    }
}
