package com.fenrirel.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.android.volley.Request;
import com.fenrirel.core.ActionDispatcher;
import com.fenrirel.testing.TestSupport.OwnRequests;
import com.fenrirel.util.JsonUtils;
import com.fenrirel.util.PrefUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** Requests through ApiRequest to a local HTTP server, read back through a recording dispatcher. */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {

	@Rule
	public final OwnRequests requests = new OwnRequests();

	/** What the server received: method, query, body, Cookie header. */
	private final List<String[]> received = new ArrayList<String[]>();
	private volatile String reply;
	private HttpServer server;
	private String baseUrl;
	private final Context context = RuntimeEnvironment.getApplication();

	/** Records every callback as "name tag data". */
	static class RecordingDispatcher implements ActionDispatcher {
		final List<String> events = new ArrayList<String>();

		public void onStart(String tag, Object data) { events.add("onStart " + tag + " " + data); }
		public void onSuccess(String tag, Object data) { events.add("onSuccess " + tag + " " + data); }
		public void onError(String tag, Object data) { events.add("onError " + tag + " " + data); }
		public void onFinish(String tag, Object data) { events.add("onFinish " + tag + " " + data); }
	}

	@Before
	public void startServer() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::answer);
		server.start();
		baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	private void answer(HttpExchange exchange) throws java.io.IOException {
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		synchronized (received) {
			received.add(new String[] { exchange.getRequestMethod(), exchange.getRequestURI().getRawQuery(), body,
					exchange.getRequestHeaders().getFirst("Cookie") });
		}
		byte[] out = reply.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(200, out.length);
		try (OutputStream os = exchange.getResponseBody()) {
			os.write(out);
		}
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	/** Runs the main looper until the dispatcher has seen onFinish (Volley delivers there). */
	private static void awaitFinish(RecordingDispatcher dispatcher) throws InterruptedException {
		for (int i = 0; i < 500 && (dispatcher.events.isEmpty()
				|| !dispatcher.events.get(dispatcher.events.size() - 1).startsWith("onFinish")); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	/** Undoes CryptoUtils.encrypt the way the server does. */
	private static JSONObject decrypt(String cryptdata) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE,
				new SecretKeySpec("fenrirelcryptkey".getBytes(StandardCharsets.UTF_8), "AES"));
		return new JSONObject(new String(cipher.doFinal(Base64.getDecoder().decode(cryptdata)), StandardCharsets.UTF_8));
	}

	private static String formField(String text, String name) throws Exception {
		for (String pair : text.split("&")) {
			if (pair.startsWith(name + "=")) {
				return URLDecoder.decode(pair.substring(name.length() + 1), "UTF-8");
			}
		}
		return null;
	}

	@Test
	public void plainGetDeliversParsedFieldAndSendsEncryptedParamsInQuery() throws Exception {
		reply = "{\"status\":1,\"msg\":\"ok\",\"isexist\":\"1\"}";
		RecordingDispatcher dispatcher = new RecordingDispatcher();
		Map<String, String> params = new HashMap<String, String>();
		params.put("phone", "13800138000");

		new ApiRequest(context, dispatcher, "isExitPhone").sendRequest(Request.Method.GET, params,
				baseUrl + "phoneexist", new IsExistPhoneCallback(new UserApi(context, dispatcher)));
		awaitFinish(dispatcher);

		assertEquals(Arrays.asList("onStart isExitPhone null", "onSuccess isExitPhone 1", "onFinish isExitPhone null"),
				dispatcher.events);
		String[] request = received.get(0);
		assertEquals("GET", request[0]);
		assertTrue(request[1].startsWith("version=1&platform=android&appversion="));
		assertEquals("13800138000", decrypt(formField(request[1], "cryptdata")).getString("phone"));
		assertNull(request[3]);
	}

	@Test
	public void sessionPostSendsCookiesAndReportsServerMessageOnFailure() throws Exception {
		PrefUtils.putString("uid", "5");
		PrefUtils.putString("sessionid", "ab");
		RecordingDispatcher dispatcher = new RecordingDispatcher();
		Map<String, String> params = new HashMap<String, String>();
		params.put("followuid", "7");
		params.put("action", "1");
		UserApi userApi = new UserApi(context, dispatcher);

		reply = "{\"status\":1,\"msg\":\"ok\",\"reverse\":\"2\"}";
		new ApiRequest(context, dispatcher, "followUser").sendAuthRequest(Request.Method.POST, params,
				baseUrl + "sns/followuser", new FollowUserCallback(userApi));
		awaitFinish(dispatcher);
		assertEquals(Arrays.asList("onStart followUser null", "onSuccess followUser 2", "onFinish followUser null"),
				dispatcher.events);
		String[] request = received.get(0);
		assertEquals("POST", request[0]);
		assertEquals(new HashSet<String>(Arrays.asList("UID=5", "SESSIONID=ab")),
				new HashSet<String>(Arrays.asList(request[3].split(";"))));
		JSONObject sent = decrypt(formField(request[2], "cryptdata"));
		assertEquals("7", sent.getString("followuid"));
		assertEquals("1", sent.getString("action"));

		dispatcher.events.clear();
		reply = "{\"status\":0,\"msg\":\"请先登录\"}";
		new ApiRequest(context, dispatcher, "followUser").sendAuthRequest(Request.Method.POST, params,
				baseUrl + "sns/followuser", new FollowUserCallback(userApi));
		awaitFinish(dispatcher);
		assertEquals(Arrays.asList("onStart followUser null", "onError serverError 请先登录", "onError followUser null",
				"onFinish followUser null"), dispatcher.events);
	}

	@Test
	public void replyFieldsReadArraysAsJsonTextAndMissingKeysAsEmpty() {
		String body = "{\"status\":1,\"msg\":\"ok\",\"data\":[{\"uid\":\"5\"}],\"pic\":null}";
		assertEquals("[{\"uid\":\"5\"}]", JsonUtils.getString(body, "data"));
		assertEquals("", JsonUtils.getString(body, "pic"));
		assertEquals("", JsonUtils.getString(body, "fans"));
		assertFalse(JsonUtils.isSuccess("<html>502</html>"));
	}
}
