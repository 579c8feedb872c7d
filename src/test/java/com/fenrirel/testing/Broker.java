package com.fenrirel.testing;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import java.io.IOException;
import java.util.Properties;

/**
 * Starts a real MQTT broker (io.moquette) in-process, once per JVM, on 127.0.0.1 at the port of the
 * fenrirel.mqttPort setting. Like Backend, it runs in the system class loader, so that every
 * Robolectric sandbox shares the one broker.
 */
public final class Broker {

	private static Server server;

	private Broker() {
	}

	/** Starts the broker unless it runs already. */
	public static void start() {
		try {
			Class.forName(Broker.class.getName(), true, ClassLoader.getSystemClassLoader()).getMethod("serve").invoke(null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("broker: " + e.getCause(), e);
		}
	}

	/** Runs in the system class loader: no persistence, no websocket, no telemetry. */
	public static synchronized void serve() throws IOException {
		if (server == null) {
			Properties config = new Properties();
			config.setProperty("host", "127.0.0.1");
			config.setProperty("port", System.getProperty("fenrirel.mqttPort"));
			config.setProperty("websocket_port", "disabled");
			config.setProperty("allow_anonymous", "true");
			config.setProperty("persistence_enabled", "false");
			config.setProperty("telemetry_enabled", "false");
			server = new Server();
			server.startServer(new MemoryConfig(config));
		}
	}
}
