package com.fenrirel.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.provider.Settings;

import com.fenrirel.api.PushApi;
import com.fenrirel.core.ActionDispatcher;
import com.fenrirel.util.AppLogger;
import com.fenrirel.util.PrefUtils;

import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttTopic;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.eclipse.paho.client.mqttv3.persist.MqttDefaultFilePersistence;

public class MSJPushService extends Service implements ActionDispatcher {
    static final byte[] keepAliveData = new byte[1];
    boolean isStarted = false;
    /*基本配置数据*/
    MqttConnectOptions connectOptions;
    PushApi userHandler;
    String clientId;
    private Handler handler;//处理异步线程
    long lastConnectTime;
    /*数据持久化*/
    MqttDefaultFilePersistence dataStore;
    MemoryPersistence memoryStore;
    MqttTopic keepAliveTopic;
    private ConnectivityManager connectivityManager;
    private final BroadcastReceiver networkReceiver = new NetworkChangeReceiver(this);
    MqttConnection connection;


    public static void launch(Context context) {
        Intent intent = new Intent(context, MSJPushService.class);
        intent.setAction(ACTION_START);
        AppLogger.log("MSJ_MqttService", "action_start");
        context.startService(intent);
    }

    public static final String BROADCAST_ACTION = "com.fenrirel.push";

    public static final String ACTION_START = "MSJ_MqttService.START";
    public static final String ACTION_STOP = "MSJ_MqttService.STOP";
    public static final String ACTION_KEEPALIVE = "MSJ_MqttService.KEEPALIVE";
    public static final String ACTION_RECONNECT = "MSJ_MqttService.RECONNECT";
    public static final String ACTION_RESTART = "MSJ_MqttService.RESTART";

    void broadcastMessage(Bundle bundle) {
        Intent intent = new Intent(BROADCAST_ACTION);
        intent.putExtras(bundle);
        sendBroadcast(intent);
    }


    private void setStarted(boolean started) {
        PrefUtils.putBoolean(KEY_STARTED, started);
        this.isStarted = started;
    }

    private boolean wasStarted() {
        return PrefUtils.getBoolean(KEY_STARTED, false);
    }

    private static final String KEY_STARTED = "isStarted";


    private void restoreConnection() {
        if (wasStarted()) {
            cancelKeepAlive();
            connect();
        }
    }

    public static void stop(Context context) {
        Intent intent = new Intent(context, MSJPushService.class);
        intent.setAction(ACTION_STOP);
        context.startService(intent);
    }

    public static void restart(Context context) {
        Intent intent = new Intent(context, MSJPushService.class);
        intent.setAction(ACTION_RESTART);
        context.startService(intent);
    }

    private synchronized void disconnect() {
        if (isStarted) {
            setStarted(false);
            unregisterReceiver(networkReceiver);
            cancelReconnect(this);
            closeConnection();
        }
    }

    /**
     * Closes the connection, if there is one, and forgets it. The network and keep-alive threads
     * call it too, so it holds the service's lock. Returns whether there was a connection.
     */
    final synchronized boolean closeConnection() {
        if (connection == null) {
            return false;
        }
        connection.close();
        connection = null;
        return true;
    }


    private synchronized void connect() {
        if (isStarted) {
            AppLogger.log("MSJ_MqttService", "Attempt to start while already started");
        } else {
            // 如果已经启动了保持心跳，则取消
            if (isKeepAliveScheduled()) {
                cancelKeepAlive();
            }

            startConnectThread();
            setStarted(true);
            IntentFilter filter = new IntentFilter(
                    ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(networkReceiver, filter);

        }
    }

    private synchronized void startConnectThread() {
        new Thread(new ConnectTask(this)).start();
    }



    final void scheduleKeepAlive() {
        Intent intent = new Intent();
        intent.setClass(this, MSJPushService.class);
        intent.setAction(ACTION_KEEPALIVE);
        PendingIntent pi = PendingIntent.getService(this, 0, intent, 0);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()
                + (60 * 1 * 1000), 60 * 1 * 1000, pi);
    }


    final void cancelKeepAlive() {
        Intent intent = new Intent();
        intent.setClass(this, MSJPushService.class);
        intent.setAction(ACTION_KEEPALIVE);
        PendingIntent pi = PendingIntent.getService(this, 0, intent, 0);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

        alarmManager.cancel(pi);

    }


    private synchronized void sendKeepAlive() {
        AppLogger.log("MSJ_MqttService", "-----------------keepAlive-----");
        (new Thread(new KeepAliveTask(this))).start();
    }


    final synchronized void reconnect() {
        if (isStarted && connection == null) {
            AppLogger.log("MSJ_MqttService", "----------重新连接中---------");
            startConnectThread();
        }
    }


    private static final long RECONNECT_INTERVAL = 10 * 1000;       //初始为10秒
    private static final long RECONNECT_MAXIMUM = 30 * 60 * 1000;   //30分钟
    private static final String RETRY_INTERVAL_KEY = "retryInterval";

    public void scheduleReconnect(long now) {
        long interval = PrefUtils.getLong(RETRY_INTERVAL_KEY, RECONNECT_INTERVAL);

        long time = System.currentTimeMillis();

        if (time - now < interval) {
            interval = Math.min(interval * 4, RECONNECT_MAXIMUM);
        } else {
            interval = RECONNECT_INTERVAL;
        }

        PrefUtils.putLong(RETRY_INTERVAL_KEY, interval);

        Intent i = new Intent();
        i.setClass(MSJPushService.this, MSJPushService.class);
        i.setAction(ACTION_RECONNECT);
        PendingIntent pi = PendingIntent.getService(MSJPushService.this, 0, i,
                0);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, time + interval, pi);
    }

    public static void cancelReconnect(Context context) {
        Intent i = new Intent();
        i.setClass(context, MSJPushService.class);
        i.setAction(ACTION_RECONNECT);
        PendingIntent pi = PendingIntent.getService(context, 0, i, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(ALARM_SERVICE);
        alarmManager.cancel(pi);
    }

    final boolean isNetworkConnected() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();

        return info == null ? false : info.isConnected();
    }


    private synchronized boolean isKeepAliveScheduled() {
        Intent intent = new Intent();
        intent.setClass(this, MSJPushService.class);
        intent.setAction(ACTION_KEEPALIVE);
        PendingIntent pi = PendingIntent.getService(this, 0, intent,
                PendingIntent.FLAG_NO_CREATE);
        if (pi != null) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onStart(String action, Object data) {

    }

    @Override
    public void onSuccess(String action, Object data) {

    }

    @Override
    public void onError(String action, Object data) {

    }

    @Override
    public void onFinish(String action, Object data) {

    }

    @Override
    public void onCreate() {
        super.onCreate();


        HandlerThread handlerThread = new HandlerThread("MqttService[" + "MSJ_MqttService" + "]");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        lastConnectTime = System.currentTimeMillis();
        userHandler = new PushApi(this.getApplicationContext(), this);
        clientId = String.format("andr_%s", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        restoreConnection();
    }

    @Override
    public void onDestroy() {
        if (isStarted) {
            try {
                unregisterReceiver(networkReceiver);
            } catch (Exception e) {

            }
        }
        handler.getLooper().quit();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        super.onStartCommand(intent, flags, startId);
        AppLogger.log("MSJ_MqttService", "receive action PUSH_ON out" + intent.getAction());
        // 设置开关，自定义，非必须
        if (PrefUtils.getBoolean("push_on", true)) {
            AppLogger.log("MSJ_MqttService", "receive action PUSH_ON in" + intent.getAction());
            if (ACTION_STOP.equals(intent.getAction())) {
                disconnect();
                stopSelf();
            } else if (ACTION_START.equals(intent.getAction())) {
                connect();
            } else if (ACTION_KEEPALIVE.equals(intent.getAction())) {
                sendKeepAlive();
            } else if (ACTION_RECONNECT.equals(intent.getAction())) {
                if (isNetworkConnected()) {
                    reconnect();
                }
            } else if (ACTION_RESTART.equals(intent.getAction())) {
                MqttConnection current = connection;
                if (current != null && current.client.isConnected()) {
                    disconnect();
                    connect();
                } else {
                    startConnectThread();
                }

            }
        }

        return START_REDELIVER_INTENT;
    }

}
