package com.fenrirel.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.activity.AdsBizActivity;
import com.fenrirel.activity.LaunchActivity;
import com.fenrirel.activity.LoginActivity;
import com.fenrirel.activity.MainActivity;
import com.fenrirel.activity.MyRedEnvelopeInfoAcitivity;
import com.fenrirel.activity.SplishActivity;
import com.fenrirel.testing.Backend;
import com.fenrirel.testing.Broker;
import com.fenrirel.testing.TestSupport.OwnRequests;
import com.fenrirel.util.PrefUtils;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

/** The push service against a real MQTT broker on this machine, and where its pushes lead. */
@RunWith(RobolectricTestRunner.class)
public class MSJPushServiceTest {

	@Rule
	public final OwnRequests requests = new OwnRequests();

	final Application app = RuntimeEnvironment.getApplication();
	ServiceController<MSJPushService> controller;
	MSJPushService service;
	/** The push server's side: publishes pushes and hears keep-alives. */
	MqttClient server;

	@BeforeClass
	public static void startHosts() {
		Backend.start();
		Broker.start();
	}

	/** Starts the service as the splash does, and waits until it has connected. */
	@Before
	public void setUp() throws Exception {
		server = new MqttClient("tcp://127.0.0.1:" + System.getProperty("fenrirel.mqttPort"), "server", new MemoryPersistence());
		server.connect();
		PrefUtils.putString("pushtoken", "foodapp");
		MSJPushService.launch(app);
		controller = Robolectric.buildService(MSJPushService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
		service = controller.get();
		await(() -> service.connection != null && service.connection.client.isConnected());
	}

	@After
	public void tearDown() throws Exception {
		command(MSJPushService.ACTION_STOP);
		server.disconnect();
	}

	void command(String action) {
		controller.withIntent(new Intent(app, MSJPushService.class).setAction(action)).startCommand(0, 2);
	}

	static void await(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue(condition.getAsBoolean());
	}

	/** Publishes to the push token's topic while a screen of the given package is in front. */
	void push(String frontPackage, String json) throws Exception {
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(frontPackage, "Screen");
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
		server.publish(PrefUtils.getString("pushtoken", ""), json.getBytes(StandardCharsets.UTF_8), 0, false);
	}

	Notification notification() {
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
	}

	/** Runs the splash (not the first run) with the intent; returns the screen it opened. */
	static Intent throughSplash(Intent intent) {
		PrefUtils.putBoolean("isfrist", false);
		SplishActivity splash = Robolectric.buildActivity(SplishActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		return shadowOf(splash).getNextStartedActivity();
	}

	static Dialog awaitDialog(Dialog before) throws InterruptedException {
		await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void pushWhileAppIsBehindShowsNotificationThatLeadsToTheMainScreen() throws Exception {
		push("com.other", "{\"type\":\"1\",\"ptuid\":\"p1\",\"id\":\"42\",\"message\":\"红包来了\"}");
		await(() -> notification() != null);
		assertEquals("红包来了", notification().tickerText.toString());
		Intent opens = shadowOf(notification().contentIntent).getSavedIntent();
		assertEquals(SplishActivity.class.getName(), opens.getComponent().getClassName());

		Intent main = throughSplash(opens);
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		assertEquals("42", main.getStringExtra("reid"));
		assertEquals("1", main.getStringExtra("type"));
		assertTrue(main.getBooleanExtra("isPush", false));
	}

	/** After boot no task of the app runs: each push is a notification, and the connection stays up. */
	@Test
	public void pushesWithNoTaskOfTheAppEachShowANotification() throws Exception {
		String topic = PrefUtils.getString("pushtoken", "");
		server.publish(topic, "{\"type\":\"2\",\"ptuid\":\"p4\",\"id\":\"t\",\"message\":\"第一条\"}".getBytes(StandardCharsets.UTF_8), 0, false);
		await(() -> notification() != null && "第一条".equals(notification().tickerText.toString()));
		assertTrue(service.connection.client.isConnected());
		server.publish(topic, "{\"type\":\"2\",\"ptuid\":\"p5\",\"id\":\"t\",\"message\":\"第二条\"}".getBytes(StandardCharsets.UTF_8), 0, false);
		await(() -> "第二条".equals(notification().tickerText.toString()));
	}

	@Test
	public void redEnvelopeLinkReachesTheMainScreenAsAPush() {
		Intent main = throughSplash(new Intent(Intent.ACTION_VIEW, Uri.parse("http://api.food-app.example/redenvelope/msg?reid=42")));
		assertEquals("42", main.getStringExtra("reid"));
		assertEquals("1", main.getStringExtra("type"));
		assertTrue(main.getBooleanExtra("isPush", false));
		Intent shared = throughSplash(new Intent(Intent.ACTION_VIEW, Uri.parse("http://api.food-app.example/redenvelope/msg?reid=42&from=singlemessage")));
		assertEquals("42", shared.getStringExtra("reid"));
		MainActivity screen = Robolectric.buildActivity(MainActivity.class, shared).setup().get();
		assertTrue(((RadioButton) screen.findViewById(R.id.main_radio_3)).isChecked());
		assertEquals(2, ((ViewPager) screen.findViewById(R.id.activity_main_viewpager)).getCurrentItem());
	}

	/** Details open the topic, or the red envelope after login. */
	@Test
	public void pushWhileAppIsInFrontShowsDialogWhoseDetailsOpenTheTarget() throws Exception {
		LaunchActivity screen = Robolectric.buildActivity(LaunchActivity.class).setup().get();
		push(app.getPackageName(), "{\"type\":\"2\",\"ptuid\":\"p2\",\"id\":\"春节\",\"message\":\"新专题\"}");
		Dialog dialog = awaitDialog(null);
		assertEquals("推送", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
		assertEquals("新专题", ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
		dialog.findViewById(R.id.positiveButton).performClick();
		Intent topic = shadowOf(screen).getNextStartedActivity();
		assertEquals(AdsBizActivity.class.getName(), topic.getComponent().getClassName());
		assertEquals("春节", topic.getStringExtra("title"));

		push(app.getPackageName(), "{\"type\":\"1\",\"ptuid\":\"p3\",\"id\":\"42\",\"message\":\"红包\"}");
		awaitDialog(dialog).findViewById(R.id.positiveButton).performClick();
		ShadowActivity.IntentForResult login = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
		PrefUtils.putBoolean("islogin", true);
		shadowOf(screen).receiveResult(login.intent, Activity.RESULT_OK, new Intent());
		Intent envelope = shadowOf(screen).getNextStartedActivity();
		assertEquals(MyRedEnvelopeInfoAcitivity.class.getName(), envelope.getComponent().getClassName());
		assertEquals("42", envelope.getStringExtra("reid"));
	}

	@Test
	public void keepAliveEveryMinutePublishesToTheClientsTopic() throws Exception {
		ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
		assertEquals(60 * 1000, alarm.interval);
		assertEquals(MSJPushService.ACTION_KEEPALIVE, shadowOf(alarm.operation).getSavedIntent().getAction());
		boolean[] heard = new boolean[1];
		server.subscribe("/users/" + service.clientId + "/keepalive", (topic, message) -> heard[0] = true);
		command(MSJPushService.ACTION_KEEPALIVE);
		await(() -> heard[0]);
	}

	@Test
	public void restartAfterLoginSubscribesToTheNewToken() throws Exception {
		PrefUtils.putString("pushtoken", "u_7");
		MqttConnection old = service.connection;
		command(MSJPushService.ACTION_RESTART);
		await(() -> service.connection != null && service.connection != old && service.connection.client.isConnected());
		// Pushes go out at QoS 0, which the broker may drop while it replaces the session of the
		// same client id: the server sends again, a second apart, until one arrives.
		for (int i = 0; i < 10 && notification() == null; i++) {
			push("com.other", "{\"type\":\"2\",\"id\":\"t\",\"message\":\"m\"}");
			for (int j = 0; j < 50 && notification() == null; j++) {
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(20);
			}
		}
		assertTrue("still connected: " + service.connection.client.isConnected(), notification() != null);
	}

	@Test
	public void networkLossClosesAndNetworkReturnReconnects() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, 1, 0, true, false));
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		await(() -> service.connection == null);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, 1, 0, true, true));
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		await(() -> service.connection != null && service.connection.client.isConnected());
	}

	@Test
	public void stopDisconnectsAndSwitchedOffPushIgnoresStart() throws Exception {
		MqttConnection connection = service.connection;
		command(MSJPushService.ACTION_STOP);
		assertFalse(PrefUtils.getBoolean("isStarted", true));
		assertFalse(connection.client.isConnected());
		PrefUtils.putBoolean("push_on", false);
		command(MSJPushService.ACTION_START);
		assertFalse(service.isStarted);
		PrefUtils.putBoolean("push_on", true);
	}

	/** Reconnects back off from 10 s, times 4 while failures come quickly, up to 30 min. */
	@Test
	public void reconnectBacksOff() {
		for (long interval : new long[] {40000, 160000, 640000, 1800000, 1800000}) {
			service.scheduleReconnect(System.currentTimeMillis());
			assertEquals(interval, PrefUtils.getLong("retryInterval", 0));
		}
		service.scheduleReconnect(0);
		assertEquals(10000, PrefUtils.getLong("retryInterval", 0));
	}

	/** A refused connect long after the last one backs off too: each attempt counts from its own start. */
	@Test
	public void refusedConnectsBackOff() {
		String port = System.getProperty("fenrirel.mqttPort");
		System.setProperty("fenrirel.mqttPort", "1");
		try {
			service.lastConnectTime -= 60000;
			new ConnectTask(service).run();
			assertEquals(40000, PrefUtils.getLong("retryInterval", 0));
		} finally {
			System.setProperty("fenrirel.mqttPort", port);
		}
	}

	@Test
	public void bootStartsThePushService() {
		shadowOf(app).clearStartedServices();
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(MSJPushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertEquals(MSJPushService.ACTION_START, shadowOf(app).getNextStartedService().getAction());
	}
}
