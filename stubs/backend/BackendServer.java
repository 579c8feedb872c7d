package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Stands in for the app's backend (app/ApiUrls.baseUrl, first http://api.dining.example/): an HTTP
 * server on 127.0.0.1 that decrypts the cryptdata field the app's CryptoUtils encrypts (AES/ECB,
 * Base64), reads the UID/SESSIONID cookies, answers {"status":1|0,"msg":...} with the business
 * fields beside, stores and serves uploaded images, draws the withdraw captcha and serves the app's
 * web pages. Data is held in memory, seeded from seed.json.
 * Start alone: java backend.BackendServer [port] [seed.json].
 */
public final class BackendServer {

	static final Logger LOG = Logger.getLogger("backend");
	private static final byte[] KEY = "fenrirelcryptkey".getBytes(StandardCharsets.UTF_8);
	static final SecureRandom RANDOM = new SecureRandom();

	/** One JSON endpoint: the business fields of a success reply. */
	interface Route {
		JsonObject run(Call c) throws Exception;
	}

	/** An app-level failure: answered as {"status":0,"msg":message}. */
	static final class Fail extends RuntimeException {
		Fail(String message) {
			super(message);
		}
	}

	/** One request: its decrypted params, query, session user and uploaded parts. */
	static final class Call {
		final Map<String, String> params, query;
		final Map<String, byte[]> parts;
		final JsonObject user;
		final String sessionid;

		Call(Map<String, String> params, Map<String, String> query, Map<String, byte[]> parts, JsonObject user,
				String sessionid) {
			this.params = params;
			this.query = query;
			this.parts = parts;
			this.user = user;
			this.sessionid = sessionid;
		}

		/** A param's text, "" when missing or null. */
		String p(String key) {
			String v = params.get(key);
			return v == null ? "" : v;
		}

		int n(String key, int def) {
			try {
				return (int) Double.parseDouble(p(key));
			} catch (NumberFormatException e) {
				return def;
			}
		}

		double d(String key) {
			try {
				return Double.parseDouble(p(key));
			} catch (NumberFormatException e) {
				return 0;
			}
		}

		/** The session user; fails when the request carries no valid session. */
		JsonObject need() {
			if (user == null) {
				throw new Fail(sessionid.isEmpty() ? "请先登录" : "登录已失效，请重新登录");
			}
			return user;
		}

		String uid() {
			return user == null ? "" : Store.s(user, "uid");
		}
	}

	final Store store;
	final Map<String, Route> routes = new HashMap<String, Route>();
	private final HttpServer http;
	private final int port;

	private BackendServer(int port, JsonObject seed) throws IOException {
		this.port = port;
		store = new Store(seed, "127.0.0.1:" + port);
		AccountRoutes.register(this);
		BizRoutes.register(this);
		ContentRoutes.register(this);
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::handle);
		http.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "backend");
			t.setDaemon(true);
			return t;
		}));
	}

	/** Starts a server on 127.0.0.1:port, seeded from the class path's backend/seed.json or stubs/backend/seed.json. */
	public static BackendServer start(int port) throws IOException {
		return start(port, null);
	}

	/** Starts a server on 127.0.0.1:port seeded from a file (null: the default seed). */
	public static BackendServer start(int port, File seed) throws IOException {
		System.setProperty("java.awt.headless", "true");
		BackendServer server = new BackendServer(port, loadSeed(seed));
		server.http.start();
		LOG.info("backend listening on http://127.0.0.1:" + port + "/");
		return server;
	}

	private static BackendServer shared;

	/** The one server of this class loader on a port, for the tests and the program's start: started on first use. */
	public static synchronized BackendServer shared(int port) throws IOException {
		if (shared == null) {
			shared = start(port);
		}
		return shared;
	}

	public void stop() {
		http.stop(0);
	}

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? new File(args[1]) : null);
		System.out.println("backend listening on http://127.0.0.1:" + (args.length > 0 ? args[0] : "8080") + "/");
	}

	static JsonObject loadSeed(File file) throws IOException {
		if (file == null) {
			InputStream in = BackendServer.class.getResourceAsStream("seed.json");
			if (in != null) {
				try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
					return JsonParser.parseReader(r).getAsJsonObject();
				}
			}
			file = new File("stubs/backend/seed.json");
		}
		return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
				.getAsJsonObject();
	}

	/** Decrypts what CryptoUtils.encrypt made: Base64 of AES/ECB/PKCS5Padding under the shared key. */
	static String decrypt(String data) throws Exception {
		if (data == null || data.isEmpty()) {
			return "{}";
		}
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"));
		return new String(cipher.doFinal(Base64.getDecoder().decode(data.trim())), StandardCharsets.UTF_8);
	}

	/** Parses key=value&... leniently (values the app leaves unencoded stay as they are). */
	static Map<String, String> form(String text) {
		Map<String, String> out = new HashMap<String, String>();
		if (text == null) {
			return out;
		}
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
			try {
				v = URLDecoder.decode(v, "UTF-8");
			} catch (IllegalArgumentException | IOException e) {
				// kept raw
			}
			out.put(k, v);
		}
		return out;
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
			Map<String, String> query = form(ex.getRequestURI().getRawQuery());
			byte[] body = ex.getRequestBody().readAllBytes();
			String type = ex.getRequestHeaders().getFirst("Content-Type");
			synchronized (store) {
				String host = ex.getRequestHeaders().getFirst("Host");
				store.host = host == null ? "127.0.0.1:" + port : host;
				if (path.startsWith("p/")) {
					Store.Image img = store.images.get(path.substring(path.lastIndexOf('/') + 1));
					if (img == null) {
						send(ex, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
					} else {
						send(ex, 200, img.type, img.data);
					}
					return;
				}
				if (path.equals("captcha")) {
					send(ex, 200, "image/png", captcha(query.get("sessionid")));
					return;
				}
				String page = Pages.page(store, path, query);
				if (page != null) {
					send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
					return;
				}
				Route route = routes.get(path);
				if (route == null) {
					send(ex, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
					return;
				}
				Map<String, byte[]> parts = new HashMap<String, byte[]>();
				Map<String, String> params = new HashMap<String, String>();
				if (type != null && type.startsWith("multipart/form-data")) {
					multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), parts);
					for (Map.Entry<String, byte[]> e : parts.entrySet()) {
						params.put(e.getKey(), new String(e.getValue(), StandardCharsets.UTF_8));
					}
				} else {
					String crypt = "POST".equals(ex.getRequestMethod())
							? form(new String(body, StandardCharsets.UTF_8)).get("cryptdata") : query.get("cryptdata");
					for (Map.Entry<String, JsonElement> e : JsonParser.parseString(decrypt(crypt)).getAsJsonObject()
							.entrySet()) {
						JsonElement v = e.getValue();
						params.put(e.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
					}
				}
				Map<String, String> cookies = new HashMap<String, String>();
				for (String h : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
					for (String c : h.split(";")) {
						int eq = c.indexOf('=');
						if (eq > 0) {
							cookies.put(c.substring(0, eq).trim().toUpperCase(), c.substring(eq + 1).trim());
						}
					}
				}
				String sid = cookies.getOrDefault("SESSIONID", "");
				JsonObject session = store.sessions.get(sid);
				JsonObject user = session != null && Store.s(session, "uid").equals(cookies.getOrDefault("UID", ""))
						? store.user(Store.s(session, "uid")) : null;
				LOG.info(ex.getRequestMethod() + " " + path + " " + params.keySet() + " uid=" + Store.s(user, "uid"));
				JsonObject reply;
				try {
					JsonObject fields = route.run(new Call(params, query, parts, user, sid));
					reply = Store.obj("status", 1, "msg", fields.has("msg") ? Store.s(fields, "msg") : "ok");
					for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
						reply.add(e.getKey(), e.getValue());
					}
				} catch (Fail f) {
					reply = Store.obj("status", 0, "msg", f.getMessage());
				}
				send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
			}
		} catch (Throwable t) {
			LOG.log(Level.WARNING, "request failed: " + ex.getRequestURI(), t);
			send(ex, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
		}
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	/** Splits a multipart/form-data body into its named parts. */
	static void multipart(byte[] body, String boundary, Map<String, byte[]> parts) {
		byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int at = indexOf(body, sep, 0);
		while (at >= 0) {
			int start = at + sep.length + 2;
			int next = indexOf(body, sep, start);
			if (next < 0) {
				break;
			}
			int head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
			int n = headers.indexOf("name=\"");
			if (n >= 0) {
				String name = headers.substring(n + 6, headers.indexOf('"', n + 6));
				byte[] value = new byte[next - 2 - (head + 4)];
				System.arraycopy(body, head + 4, value, 0, value.length);
				parts.put(name, value);
			}
			at = next;
		}
	}

	private static int indexOf(byte[] data, byte[] pattern, int from) {
		outer: for (int i = from; i <= data.length - pattern.length; i++) {
			for (int j = 0; j < pattern.length; j++) {
				if (data[i + j] != pattern[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	/** Seven-segment masks of the digits 0-9 (bits a..g). */
	private static final int[] SEGMENTS = { 0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F };

	/** Draws a fresh four-digit code as a PNG and keeps it on the session for dowithdraw. */
	byte[] captcha(String sessionid) throws IOException {
		StringBuilder code = new StringBuilder();
		for (int k = 0; k < 4; k++) {
			code.append(RANDOM.nextInt(10));
		}
		JsonObject session = sessionid == null ? null : store.sessions.get(sessionid);
		if (session != null) {
			session.addProperty("captcha", code.toString());
		}
		BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(new Color(0xF2F2E6));
		g.fillRect(0, 0, 100, 40);
		for (int k = 0; k < 6; k++) {
			g.setColor(new Color(RANDOM.nextInt(0xFFFFFF)).brighter());
			g.drawLine(RANDOM.nextInt(100), RANDOM.nextInt(40), RANDOM.nextInt(100), RANDOM.nextInt(40));
		}
		g.setStroke(new BasicStroke(3, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		for (int k = 0; k < 4; k++) {
			int x = 10 + k * 22 + RANDOM.nextInt(4), y = 6 + RANDOM.nextInt(4), w = 12, h = 26;
			int[][] lines = { { 0, 0, w, 0 }, { w, 0, w, h / 2 }, { w, h / 2, w, h }, { 0, h, w, h },
					{ 0, h / 2, 0, h }, { 0, 0, 0, h / 2 }, { 0, h / 2, w, h / 2 } };
			g.setColor(new Color(RANDOM.nextInt(120), RANDOM.nextInt(120), RANDOM.nextInt(120)));
			int mask = SEGMENTS[code.charAt(k) - '0'];
			for (int s = 0; s < 7; s++) {
				if ((mask & (1 << s)) != 0) {
					g.drawLine(x + lines[s][0], y + lines[s][1], x + lines[s][2], y + lines[s][3]);
				}
			}
		}
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	/** A fresh random token. */
	static String token() {
		return Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
	}
}
