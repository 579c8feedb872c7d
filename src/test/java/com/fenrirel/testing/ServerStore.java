package com.fenrirel.testing;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URI;
import java.util.Map;

/**
 * Reaches into the running replacement backend for what no app screen can make or read: a row
 * added to its data (a red envelope needs a reviewed past order, and orders are only taken for
 * the future) and a value it drew into an image (the withdraw captcha), as a tester reads it off
 * the screen.
 */
public final class ServerStore {

	private ServerStore() {
	}

	/** Adds a row, given as JSON, to a table of the server's data. */
	public static void add(String table, String json) {
		try {
			ClassLoader sys = ClassLoader.getSystemClassLoader();
			Object row = Class.forName("com.google.gson.JsonParser", true, sys)
					.getMethod("parseString", String.class).invoke(null, json);
			Object store = store();
			Method add = store.getClass().getDeclaredMethod("add", String.class, row.getClass());
			add.setAccessible(true);
			add.invoke(store, table, row);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The session's data as JSON (it holds the captcha last drawn for it). */
	public static String session(String sessionid) {
		try {
			Field sessions = store().getClass().getDeclaredField("sessions");
			sessions.setAccessible(true);
			return String.valueOf(((Map<?, ?>) sessions.get(store())).get(sessionid));
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Object store() throws ReflectiveOperationException {
		Backend.start();
		Object server = Class.forName("backend.BackendServer", true, ClassLoader.getSystemClassLoader())
				.getMethod("shared", int.class).invoke(null, URI.create(System.getProperty("fenrirel.baseUrl")).getPort());
		Field store = server.getClass().getDeclaredField("store");
		store.setAccessible(true);
		return store.get(server);
	}
}
