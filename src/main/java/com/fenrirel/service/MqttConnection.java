package com.fenrirel.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fenrirel.R;
import com.fenrirel.activity.SplishActivity;
import com.fenrirel.core.GsonFactory;
import com.fenrirel.models.PushMessage;
import com.fenrirel.util.AppLogger;
import com.fenrirel.util.AppManager;
import com.fenrirel.util.JsonUtils;
import com.fenrirel.util.PrefUtils;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Locale;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.eclipse.paho.client.mqttv3.persist.MqttDefaultFilePersistence;

class MqttConnection implements MqttCallback {
    final MSJPushService owner;

    MqttClient client;

    public MqttConnection(MSJPushService context) throws MqttException {
        this.owner = context;
        this.client = null;
        String address = String.format(Locale.US, "tcp://%s:%d", System.getProperty("fenrirel.mqttHost", "203.0.113.9"), Integer.getInteger("fenrirel.mqttPort", 4883));

        AppLogger.log("MSJ_MqttService", "连接地址:" + address);


        try {
            owner.dataStore = new MqttDefaultFilePersistence(owner.getCacheDir().getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
            owner.dataStore = null;
            owner.memoryStore = new MemoryPersistence();
        }
        owner.connectOptions = new MqttConnectOptions();
        owner.connectOptions.setCleanSession(true);
        try {
            if (owner.dataStore != null) {
                AppLogger.log("MSJ_MqttService", "Connecting with DataStore");
                client = new MqttClient(address, owner.clientId, owner.dataStore);
            } else {
                AppLogger.log("MSJ_MqttService", "Connecting with MemStore");
                client = new MqttClient(address, owner.clientId, owner.memoryStore);
            }
        } catch (MqttException e) {
            e.printStackTrace();
            throw e;
        }

        client.connect(owner.connectOptions);
        client.setCallback(this);
        AppLogger.log("MSJ_MqttService", "----PushToken----" + PrefUtils.getString("pushtoken", "fenrirel"));
        client.subscribe(PrefUtils.getString("pushtoken", "fenrirel"), 0);
        AppLogger.log("MSJ_MqttService", "成功连接并订阅 开始保持连接 Successfully");
        owner.lastConnectTime = System.currentTimeMillis();
        owner.scheduleKeepAlive();
    }

    public void close() {
        try {
            owner.cancelKeepAlive();
            this.client.disconnect();
        } catch (MqttException e) {
            e.printStackTrace();
        }
        try {
            this.client.close();
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    //确保保持长链接
    public MqttDeliveryToken publishKeepAlive()
            throws NotConnectedException, MqttException {

        if (this.client != null && this.client.isConnected()) {
            if (owner.keepAliveTopic == null) {
                owner.keepAliveTopic = this.client.getTopic(String.format(Locale.US, "/users/%s/keepalive", owner.clientId));
            }

            AppLogger.log("MSJ_MqttService", "保持连接到203.0.113.9");
            MqttMessage message = new MqttMessage(MSJPushService.keepAliveData);
            message.setQos(0);
            return owner.keepAliveTopic.publish(message);
        } else {
            throw new NotConnectedException(this.owner);
        }
    }

    @Override
    public void connectionLost(Throwable cause) {
        AppLogger.log("MSJ_MqttService", "_________________连接丢失__________");
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) throws UnsupportedEncodingException {
        AppLogger.log("MSJ_MqttService", "  Topic:\t" + topic
                + "  Message:\t" + new String(message.getPayload(), "UTF-8")
                + "  QoS:\t" + message.getQos());
        String str = new String(message.getPayload());
        String type = JsonUtils.getString(str, "type");
        String push_id = JsonUtils.getString(str, "ptuid");
        owner.userHandler.pushSuccess(push_id);
        ActivityManager am = (ActivityManager) owner.getSystemService(Context.ACTIVITY_SERVICE);
        // With no task of the app the list is empty: the app is not in front.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (!tasks.isEmpty() && tasks.get(0).topActivity.getPackageName().equals(owner.getPackageName())) {
            AppManager manager = AppManager.getInstance();
            manager.getCurrentActivity();
            Bundle bundle = new Bundle();
            bundle.putString("string", str);
            owner.broadcastMessage(bundle);
        } else {

            PushMessage msg = new GsonFactory().create().fromJson(str, PushMessage.class);
            @SuppressWarnings("static-access")
            NotificationManager notificationManager = (NotificationManager)
                    owner.getSystemService(owner.NOTIFICATION_SERVICE);

            Notification notification = new Notification(
                    R.drawable.logo, msg.getMessage() + "", 0);
            notification.defaults = Notification.DEFAULT_ALL;

            Intent intent = new Intent(owner,
                    SplishActivity.class);

            if ("1".equals(type)) {
                intent.putExtra("reid", msg.getId());
            } else if ("2".equals(type)) {
                intent.putExtra("title", msg.getId());
            }
            intent.putExtra("type", type);
            intent.putExtra("isPush", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent = PendingIntent
                    .getActivity(
                            owner,
                            0, // requestCode
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT);

            notification.setLatestEventInfo(owner,
                    owner.getResources().getString(R.string.app_name),
                    msg.getMessage() + "", pendingIntent);
            notificationManager.notify(0, notification); // 注意id
        }
    }
}
