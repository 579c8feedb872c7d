package com.fenrirel.testing;

import java.lang.reflect.Method;
import java.net.URI;

/**
 * Starts the replacement backend (stubs/backend) in-process, once per JVM, on the port of the
 * fenrirel.baseUrl setting, and reads the texts its SMS stand-in sent. The server's classes are
 * taken from the system class loader, so that every Robolectric sandbox shares the one server.
 */
public final class Backend {

	private Backend() {
	}

	/** Starts the server unless it runs already. */
	public static void start() {
		call("backend.BackendServer", "shared", URI.create(System.getProperty("fenrirel.baseUrl")).getPort());
	}

	/** The last SMS text the server sent to a phone, or null. */
	public static String lastSms(String phone) {
		return (String) call("backend.Sms", "last", phone);
	}

	private static Object call(String className, String method, Object arg) {
		try {
			Class<?> type = Class.forName(className, true, ClassLoader.getSystemClassLoader());
			for (Method m : type.getMethods()) {
				if (m.getName().equals(method) && m.getParameterCount() == 1) {
					return m.invoke(null, arg);
				}
			}
			throw new NoSuchMethodException(className + "." + method);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("backend: " + e.getCause(), e);
		}
	}
}
