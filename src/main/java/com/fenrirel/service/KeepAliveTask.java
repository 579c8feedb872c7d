package com.fenrirel.service;

class KeepAliveTask implements Runnable {
    final MSJPushService service;

    KeepAliveTask(MSJPushService service) {
        this.service = service;
    }

    @Override
    public void run() {
        try {
            if (service.isStarted && service.connection != null) {
                service.connection.publishKeepAlive();
            }
        } catch (Exception e) {
            service.closeConnection();
            service.reconnect();
        }
    }
}
