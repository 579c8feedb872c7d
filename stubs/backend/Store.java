package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * Stands in for the dining backend's database: tables of JSON rows seeded from seed.json, the stored
 * images, and the views that turn rows into the objects the app reads (users, restaurants, orders,
 * food memories).
 */
final class Store {

	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

	/** A stored image file. */
	static final class Image {
		final byte[] data;
		final String type;
		final int w, h;

		Image(byte[] data, String type, int w, int h) {
			this.data = data;
			this.type = type;
			this.w = w;
			this.h = h;
		}
	}

	private final Map<String, List<JsonObject>> tables = new HashMap<String, List<JsonObject>>();
	final Map<String, Image> images = new HashMap<String, Image>();
	final Map<String, JsonObject> sessions = new HashMap<String, JsonObject>();
	/** host:port that picture URLs name, set from each request's Host header. */
	String host;

	Store(JsonObject seed, String host) throws IOException {
		this.host = host;
		for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
			if (e.getValue().isJsonArray() && !e.getKey().equals("pictures")) {
				for (JsonElement row : e.getValue().getAsJsonArray()) {
					t(e.getKey()).add(row.getAsJsonObject());
				}
			}
		}
		for (JsonElement p : seed.getAsJsonArray("pictures")) {
			JsonObject o = p.getAsJsonObject();
			BufferedImage img = new BufferedImage(i(o, "w"), i(o, "h"), BufferedImage.TYPE_INT_RGB);
			Graphics2D g = img.createGraphics();
			g.setColor(Color.decode(s(o, "color")));
			g.fillRect(0, 0, img.getWidth(), img.getHeight());
			g.dispose();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(img, "png", out);
			images.put(s(o, "key"), new Image(out.toByteArray(), "image/png", img.getWidth(), img.getHeight()));
		}
	}

	/** Stores an uploaded image under a fresh key; null when the bytes are not an image. */
	String putImage(byte[] data) throws IOException {
		BufferedImage img = ImageIO.read(new ByteArrayInputStream(data));
		if (img == null) {
			return null;
		}
		boolean png = data.length > 3 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G';
		String key = "u" + (images.size() + 1) + "_" + Long.toHexString(System.nanoTime()) + (png ? ".png" : ".jpg");
		images.put(key, new Image(data, png ? "image/png" : "image/jpeg", img.getWidth(), img.getHeight()));
		return key;
	}

	// ---- tables ----

	List<JsonObject> t(String name) {
		List<JsonObject> rows = tables.get(name);
		if (rows == null) {
			rows = new ArrayList<JsonObject>();
			tables.put(name, rows);
		}
		return rows;
	}

	JsonObject find(String table, String key, String value) {
		for (JsonObject row : t(table)) {
			if (s(row, key).equals(value)) {
				return row;
			}
		}
		return null;
	}

	List<JsonObject> where(String table, String key, String value) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonObject row : t(table)) {
			if (s(row, key).equals(value)) {
				out.add(row);
			}
		}
		return out;
	}

	/** The next numeric id of a table: one above the largest so far, or first. */
	String nextId(String table, String key, int first) {
		int max = first - 1;
		for (JsonObject row : t(table)) {
			max = Math.max(max, i(row, key));
		}
		return String.valueOf(max + 1);
	}

	JsonObject add(String table, JsonObject row) {
		t(table).add(row);
		return row;
	}

	// ---- values ----

	static String s(JsonObject o, String key) {
		JsonElement e = o == null ? null : o.get(key);
		if (e == null || e.isJsonNull()) {
			return "";
		}
		return e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	static double d(JsonObject o, String key) {
		try {
			return Double.parseDouble(s(o, key));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	static int i(JsonObject o, String key) {
		return (int) d(o, key);
	}

	static JsonArray arr(JsonObject o, String key) {
		JsonElement e = o == null ? null : o.get(key);
		return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
	}

	static List<String> strings(JsonObject o, String key) {
		List<String> out = new ArrayList<String>();
		for (JsonElement e : arr(o, key)) {
			out.add(e.getAsString());
		}
		return out;
	}

	static JsonObject copy(JsonObject o) {
		return o.deepCopy();
	}

	static String now() {
		return LocalDateTime.now().format(TIME);
	}

	static String money(double v) {
		return String.format("%.2f", v);
	}

	static JsonObject obj(Object... kv) {
		JsonObject o = new JsonObject();
		for (int k = 0; k < kv.length; k += 2) {
			Object v = kv[k + 1];
			if (v instanceof JsonElement) {
				o.add((String) kv[k], (JsonElement) v);
			} else if (v instanceof Number) {
				o.addProperty((String) kv[k], (Number) v);
			} else {
				o.addProperty((String) kv[k], v == null ? null : v.toString());
			}
		}
		return o;
	}

	static JsonArray list(List<JsonObject> rows) {
		JsonArray a = new JsonArray();
		for (JsonObject row : rows) {
			a.add(row);
		}
		return a;
	}

	/** Items [start, start+num) of a list. */
	static <T> List<T> page(List<T> items, int start, int num) {
		int from = Math.min(Math.max(start, 0), items.size());
		return items.subList(from, Math.min(items.size(), from + Math.max(num, 0)));
	}

	// ---- views ----

	/** A picture as the app's Pic: prefix, key, size; an empty key gives an empty picture. */
	JsonObject pic(String key) {
		Image img = images.get(key);
		if (key.isEmpty() || img == null) {
			return obj("prefix", "", "picsrc", "", "w", 0, "h", 0, "scale", 1.0);
		}
		return obj("prefix", "http://" + host + "/p", "picsrc", key, "w", img.w, "h", img.h,
				"scale", Math.round(100.0 * img.w / img.h) / 100.0);
	}

	JsonArray pics(List<String> keys) {
		JsonArray a = new JsonArray();
		for (String key : keys) {
			a.add(pic(key));
		}
		return a;
	}

	JsonObject user(String uid) {
		return find("users", "uid", uid);
	}

	boolean follows(String uid, String followuid) {
		for (JsonObject f : t("follows")) {
			if (s(f, "uid").equals(uid) && s(f, "followuid").equals(followuid)) {
				return true;
			}
		}
		return false;
	}

	/** Relation of viewer to target: -1 self, 0 none, 1 viewer follows, 2 both follow. */
	int reverse(JsonObject viewer, String target) {
		if (viewer == null) {
			return 0;
		}
		String uid = s(viewer, "uid");
		if (uid.equals(target)) {
			return -1;
		}
		return follows(uid, target) ? (follows(target, uid) ? 2 : 1) : 0;
	}

	/** A user as the app's User; phone and money only for the user himself. */
	JsonObject userView(JsonObject u, JsonObject viewer) {
		boolean self = viewer != null && s(viewer, "uid").equals(s(u, "uid"));
		return obj("uid", i(u, "uid"), "nick", s(u, "nick"), "phone", self ? s(u, "phone") : "",
				"money", self ? money(d(u, "clearbalance")) : "0", "balance", self ? money(d(u, "balance")) : "0",
				"picsrc", pic(s(u, "pic")));
	}

	/** Metres between two points (haversine). */
	static double distance(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	/** Distance in metres from a position, or -1 when the position is unknown (0,0). */
	static double dis(JsonObject biz, double lat, double lng) {
		if (lat == 0 && lng == 0) {
			return -1;
		}
		return distance(lat, lng, d(biz, "latitude"), d(biz, "longitude"));
	}

	/** Percent of good (grade 1) comments of a restaurant, 0 when it has none. */
	int goodratio(String bid) {
		List<JsonObject> all = where("comments", "bid", bid);
		int good = 0;
		for (JsonObject c : all) {
			good += i(c, "grade") == 1 ? 1 : 0;
		}
		return all.isEmpty() ? 0 : Math.round(100f * good / all.size());
	}

	/** A restaurant as the app's Biz, with the distance from a position; null gives an empty one. */
	JsonObject bizView(JsonObject b, double lat, double lng) {
		if (b == null) {
			return obj("bid", "", "name", "", "city", "", "county", "", "businesszone", "", "address", "", "tel", "",
					"latitude", 0.0, "longitude", 0.0, "maincid", 0, "maincuisine", "", "tagcuisine", "",
					"bizaveragecost", 0.0, "discount", 0, "status", 0, "isbook", 0, "onlineoffline", 0, "grade", 0.0,
					"dis", "-1", "goodratio", "0", "gourmetrecommend", "0", "picsrc", pic(""));
		}
		JsonObject o = new JsonObject();
		for (String k : new String[] { "bid", "name", "city", "county", "businesszone", "address", "tel",
				"maincuisine", "tagcuisine", "gourmetrecommend" }) {
			o.addProperty(k, s(b, k));
		}
		for (String k : new String[] { "latitude", "longitude", "bizaveragecost", "grade" }) {
			o.addProperty(k, d(b, k));
		}
		for (String k : new String[] { "maincid", "discount", "status", "isbook", "onlineoffline" }) {
			o.addProperty(k, i(b, k));
		}
		o.addProperty("dis", String.valueOf(Math.round(dis(b, lat, lng))));
		o.addProperty("goodratio", String.valueOf(goodratio(s(b, "bid"))));
		o.add("picsrc", pic(s(b, "pic")));
		return o;
	}

	/** A restaurant as the app's BizWithDis: the Biz with its distance and ratings beside it. */
	JsonObject bizWithDis(JsonObject b, double lat, double lng) {
		JsonObject biz = bizView(b, lat, lng);
		return obj("biz", biz, "dis", s(biz, "dis"), "goodratio", s(biz, "goodratio"),
				"gourmetrecommend", s(biz, "gourmetrecommend"), "onlineoffline", i(biz, "onlineoffline"));
	}

	JsonObject biz(String bid) {
		return find("bizs", "bid", bid);
	}

	// ---- food memories ----

	List<JsonObject> segments(String fmid) {
		List<JsonObject> segs = where("segments", "fmid", fmid);
		segs.sort((a, b) -> s(a, "occurtime").compareTo(s(b, "occurtime")));
		return segs;
	}

	int count(String table, String key, String value) {
		return where(table, key, value).size();
	}

	boolean has(String table, String uid, String key, String value) {
		for (JsonObject row : where(table, "uid", uid)) {
			if (s(row, key).equals(value)) {
				return true;
			}
		}
		return false;
	}

	/** A story as the app's FoodMemory, its aggregates computed from its segments, likes and comments. */
	JsonObject memoryView(JsonObject fm, JsonObject viewer) {
		String fmid = s(fm, "fmid");
		List<JsonObject> segs = segments(fmid);
		Set<String> bids = new LinkedHashSet<String>();
		for (JsonObject seg : segs) {
			bids.add(s(seg, "bid"));
		}
		JsonObject last = segs.isEmpty() ? null : segs.get(segs.size() - 1);
		String viewerUid = viewer == null ? "" : s(viewer, "uid");
		return obj("fmid", fmid, "user", userView(user(s(fm, "uid")), viewer), "name", s(fm, "name"),
				"preface", s(fm, "preface"), "picsrc", pic(s(fm, "pic")),
				"firstday", segs.isEmpty() ? "" : s(segs.get(0), "occurtime").substring(0, 10),
				"lastday", last == null ? "" : s(last, "occurtime").substring(0, 10), "bizcnt", bids.size(),
				"lastdaybiz", bizView(last == null ? null : biz(s(last, "bid")), 0, 0),
				"createtime", s(fm, "createtime"), "updatetime", s(fm, "updatetime"),
				"url", "http://" + host + "/h5/foodmemory/" + fmid, "viewcnt", i(fm, "viewcnt"),
				"sharecnt", i(fm, "sharecnt"), "flowercnt", count("storylikes", "fmid", fmid),
				"commentcnt", count("segcomments", "fmid", fmid),
				"isfavorite", has("storylikes", viewerUid, "fmid", fmid) ? 1 : 0, "segment", new JsonArray());
	}

	/** A segment as the app's FoodMemorySegment. */
	JsonObject segmentView(JsonObject seg, JsonObject viewer) {
		String fmsid = s(seg, "fmsid");
		return obj("fmsid", fmsid, "fmid", s(seg, "fmid"), "biz", bizView(biz(s(seg, "bid")), 0, 0),
				"occurtime", s(seg, "occurtime"), "description", s(seg, "description"),
				"picsrc", pics(strings(seg, "pics")), "longitude", d(seg, "longitude"), "latitude", d(seg, "latitude"),
				"createtime", s(seg, "createtime"), "updatetime", s(seg, "updatetime"),
				"commentcnt", count("segcomments", "fmsid", fmsid), "flowercnt", count("seglikes", "fmsid", fmsid),
				"sharecnt", i(seg, "sharecnt"),
				"islike", viewer != null && has("seglikes", s(viewer, "uid"), "fmsid", fmsid) ? 1 : 0);
	}

	/** A story as the app's FoodMemoryListItem: the story with the viewer's relation to its author. */
	JsonObject memoryItem(JsonObject fm, JsonObject viewer) {
		JsonObject view = memoryView(fm, viewer);
		return obj("foodmemory", view, "relationship", reverse(viewer, s(fm, "uid")) > 0 ? 1 : 0,
				"islike", i(view, "isfavorite"));
	}

	/** Records an event in the author's feed (7 new story, 8 edited story, 9 liked story). */
	void feed(String uid, String type, JsonObject fm) {
		List<JsonObject> segs = segments(s(fm, "fmid"));
		String abs = s(fm, "preface").isEmpty() && !segs.isEmpty() ? s(segs.get(0), "description") : s(fm, "preface");
		add("feeds", obj("ufid", nextId("feeds", "ufid", 900), "uid", uid, "relationid", s(fm, "fmid"), "type", type,
				"createtime", now(), "url", "", "message", obj("fid", "", "fmid", s(fm, "fmid"), "name", s(fm, "name"),
						"forumname", "", "title", "", "abstract", abs, "pic", s(fm, "pic"))));
	}

	/** A feed event as the app's Feed. */
	JsonObject feedView(JsonObject f) {
		JsonObject m = f.getAsJsonObject("message");
		JsonObject msg = obj("fid", s(m, "fid"), "fmid", s(m, "fmid"), "name", s(m, "name"), "forumname",
				s(m, "forumname"), "title", s(m, "title"), "abstract", s(m, "abstract"), "picsrc", pic(s(m, "pic")));
		return obj("ufid", s(f, "ufid"), "uid", s(f, "uid"), "relationid", s(f, "relationid"), "type", s(f, "type"),
				"createtime", s(f, "createtime"), "url", s(f, "url"), "message", msg);
	}

	// ---- orders ----

	static LocalDateTime eattime(JsonObject order) {
		String t = s(order, "eattime");
		return LocalDateTime.parse(t.length() == 16 ? t + ":00" : t, TIME);
	}

	static final String[] STATUS = { "待确认", "预订成功", "已取消", "未到店", "已完成" };

	/** An order as the app's Order, with the buttons its state allows. */
	JsonObject orderView(JsonObject o) {
		JsonObject v = copy(o);
		int status = i(o, "status");
		boolean past = eattime(o).isBefore(LocalDateTime.now());
		boolean open = status == 0 || status == 1;
		boolean paid = i(o, "ispay") == 1;
		v.add("biz", bizView(biz(s(o, "bid")), 0, 0));
		v.addProperty("statusdesc", STATUS[status]);
		v.addProperty("showcancel", open && !past && !paid ? "1" : "0");
		v.addProperty("shownotdinner", status == 1 && past ? "1" : "0");
		v.addProperty("showpay", open && i(o, "isbookmenu") == 1 && !paid ? "1" : "0");
		v.addProperty("showcomment", (status == 1 || status == 4) && past && i(o, "commented") == 0 ? "1" : "0");
		JsonObject re = find("redenvelopes", "oid", s(o, "oid"));
		v.addProperty("redenvelopetip", re == null ? "" : "您获得了" + s(re, "num") + "个红包，快去分享给好友吧");
		v.addProperty("commenttip", s(biz(s(o, "bid")), "commenttip"));
		v.remove("uid");
		v.remove("commented");
		return v;
	}

	/** Tables of a seat type taken on a date around a time (orders within two hours either side). */
	int taken(JsonObject seatType, LocalDateTime at, String exceptOid) {
		int n = 0;
		for (JsonObject o : where("orders", "brid", s(seatType, "brid"))) {
			if ((i(o, "status") == 0 || i(o, "status") == 1) && !s(o, "oid").equals(exceptOid)
					&& Math.abs(java.time.Duration.between(eattime(o), at).toMinutes()) < 120) {
				n += (int) Math.ceil(d(o, "dinnernum") / Math.max(1, i(seatType, "capacity")));
			}
		}
		return n;
	}

	/** The seat types of a restaurant of one kind (1 hall, 2 room) as the app's Seat, for a date. */
	JsonObject seatView(JsonObject b, int kind, LocalDate date) {
		JsonArray info = new JsonArray();
		int total = 0;
		for (JsonElement e : arr(b, "seats")) {
			JsonObject st = e.getAsJsonObject();
			if (i(st, "seat") != kind) {
				continue;
			}
			total += i(st, "num");
			JsonArray full = new JsonArray();
			int booked = 0;
			Set<LocalDateTime> times = new LinkedHashSet<LocalDateTime>();
			for (JsonObject o : where("orders", "brid", s(st, "brid"))) {
				if ((i(o, "status") == 0 || i(o, "status") == 1) && eattime(o).toLocalDate().equals(date)) {
					times.add(eattime(o));
					booked += (int) Math.ceil(d(o, "dinnernum") / Math.max(1, i(st, "capacity")));
				}
			}
			for (LocalDateTime at : times) {
				full.add(obj("starttime", at.toLocalTime().toString(), "endtime", at.plusHours(2).toLocalTime().toString(),
						"num", Math.max(0, i(st, "num") - taken(st, at, ""))));
			}
			JsonObject v = copy(st);
			v.remove("pic");
			v.addProperty("bookcount", booked);
			v.add("picsrc", pic(s(st, "pic")));
			v.add("fulltime", full);
			info.add(v);
		}
		return obj("num", total, "info", info);
	}

	/**
	 * The discount (0-10) of a restaurant's time slot: the first period holding it, else today's
	 * nowdiscount or another day's contractdiscount, as the booking screens show them.
	 */
	static double discountAt(JsonObject book, LocalDate date, int hhmm) {
		for (JsonElement e : arr(book, "bookdatediscount")) {
			JsonObject p = e.getAsJsonObject();
			if (i(p, "starttime") <= hhmm && hhmm <= i(p, "endtime")) {
				return d(p, "discount");
			}
		}
		return dayDiscount(book, date);
	}

	/** A day's regular discount (0-10): today's nowdiscount, or another day's contractdiscount. */
	static double dayDiscount(JsonObject book, LocalDate date) {
		return d(book, date.equals(LocalDate.now()) ? "nowdiscount" : "contractdiscount");
	}

	static JsonElement parse(String json) {
		return json.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(json);
	}
}
