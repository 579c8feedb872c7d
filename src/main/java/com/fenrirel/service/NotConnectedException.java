package com.fenrirel.service;

/**
 * Thrown by MqttConnection.publishKeepAlive when the MQTT client is not connected.
 */
class NotConnectedException extends Exception {
    final MSJPushService service;

    NotConnectedException(MSJPushService service) {
        super();
        this.service = service;
    }
}
