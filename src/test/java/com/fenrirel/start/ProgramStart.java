package com.fenrirel.start;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrirel.testing.Backend;
import com.fenrirel.testing.Broker;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** The program's start: launches the manifest's launcher activity, prints its texts and writes a screenshot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class ProgramStart {

	static final String LAUNCHER = "com.fenrirel.activity.SplishActivity";

	/** The replacement backend and the MQTT broker run before the application starts. */
	@BeforeClass
	public static void startBackend() {
		Backend.start();
		Broker.start();
	}

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		System.out.println("application: " + app.getClass().getName());
		Class<? extends Activity> launcher;
		try {
			launcher = Class.forName(LAUNCHER).asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			System.out.println("the launcher " + LAUNCHER + " is not in the build yet");
			return;
		}
		Activity activity = Robolectric.buildActivity(launcher).setup().get();
		runStartedServices(app);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		show(activity);
		// the screen that the launcher opens by itself (the guide on a first run, else the main screen)
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
		Intent next = shadowOf(activity).getNextStartedActivity();
		if (next != null) {
			Activity second = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
			for (int i = 0; i < 20; i++) {
				Thread.sleep(100);
				shadowOf(android.os.Looper.getMainLooper()).idle();
			}
			show(second);
		}
	}

	/** Does what the system does for startService: one instance per service, each intent to its onStartCommand. */
	static void runStartedServices(Application app) throws Exception {
		Map<String, ServiceController<? extends Service>> running = new HashMap<String, ServiceController<? extends Service>>();
		for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
			String name = intent.getComponent().getClassName();
			if (!running.containsKey(name)) {
				running.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class)).create());
			}
			running.get(name).withIntent(intent).startCommand(0, 1);
			System.out.println("service: " + name + " " + intent.getAction());
		}
	}

	static void show(Activity activity) throws Exception {
		View root = activity.getWindow().getDecorView();
		System.out.println("screen: " + activity.getClass().getName());
		printTexts(root);
		int w = root.getWidth() > 0 ? root.getWidth() : 480, h = root.getHeight() > 0 ? root.getHeight() : 800;
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		root.draw(new android.graphics.Canvas(bitmap));
		File file = new File("target/screenshot-" + activity.getClass().getSimpleName() + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: " + file.getAbsolutePath());
	}

	static void printTexts(View view) {
		if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
			System.out.println("  text: " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printTexts(group.getChildAt(i));
			}
		}
	}
}
