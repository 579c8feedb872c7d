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
            synchronized (service) {
                if (service.connection != null) {
                    service.connection.close();
                    service.connection = null;
                }
            }
            service.reconnect();
        }
    }
}
