package backend;

import static backend.Store.arr;
import static backend.Store.i;
import static backend.Store.obj;
import static backend.Store.s;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the dining backend's food-memory, city, ad/topic/theme, version, push and image
 * upload endpoints.
 */
final class ContentRoutes {

	private ContentRoutes() {
	}

	/** The session user's own story, or a failure. */
	static JsonObject ownMemory(Store st, Call c) {
		JsonObject fm = st.find("memories", "fmid", c.p("fmid"));
		if (fm == null || !s(fm, "uid").equals(s(c.need(), "uid"))) {
			throw new Fail("食记不存在");
		}
		return fm;
	}

	/** Fmid empty or "0" makes the user a new memory, with no name yet; else the user's own memory. */
	static JsonObject newOrOwnMemory(Store st, Call c, JsonObject u) {
		if (c.p("fmid").isEmpty() || c.p("fmid").equals("0")) {
			return st.add("memories", obj("fmid", st.nextId("memories", "fmid", 3001), "uid", s(u, "uid"),
					"createtime", Store.now(), "viewcnt", 0, "sharecnt", 0, "pic", ""));
		}
		return ownMemory(st, c);
	}

	static JsonArray keys(Store st, String joined) {
		JsonArray out = new JsonArray();
		for (String key : joined.split(",")) {
			if (!key.isEmpty()) {
				if (!st.images.containsKey(key)) {
					throw new Fail("图片不存在");
				}
				out.add(key);
			}
		}
		return out;
	}

	/** Compares dotted version names part by part. */
	static int compareVersions(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int k = 0; k < Math.max(x.length, y.length); k++) {
			int p = k < x.length && x[k].matches("\\d+") ? Integer.parseInt(x[k]) : 0;
			int q = k < y.length && y[k].matches("\\d+") ? Integer.parseInt(y[k]) : 0;
			if (p != q) {
				return Integer.compare(p, q);
			}
		}
		return 0;
	}

	static void register(BackendServer server) {
		Store st = server.store;
		Map<String, BackendServer.Route> r = server.routes;

		// ---- food memories ----
		r.put("foodmemory/recommendlist", c -> {
			List<JsonObject> found = new ArrayList<JsonObject>();
			for (JsonObject fm : st.t("memories")) {
				for (JsonObject seg : st.segments(s(fm, "fmid"))) {
					if (s(st.biz(s(seg, "bid")), "city").equals(c.p("city")) && !found.contains(fm)) {
						found.add(fm);
					}
				}
			}
			found.sort(Comparator.comparing((JsonObject fm) -> s(fm, "updatetime")).reversed());
			JsonArray data = new JsonArray();
			for (JsonObject fm : Store.page(found, c.n("start", 0), c.n("num", 10))) {
				JsonObject item = st.memoryItem(fm, c.user);
				List<JsonObject> segs = st.segments(s(fm, "fmid"));
				String pic = s(fm, "pic").isEmpty() && !segs.isEmpty() && !Store.strings(segs.get(0), "pics").isEmpty()
						? Store.strings(segs.get(0), "pics").get(0) : s(fm, "pic");
				item.addProperty("content", s(fm, "preface"));
				item.add("picsrc", st.pic(pic));
				data.add(item);
			}
			return obj("data", data);
		});
		r.put("foodmemory/detail", c -> {
			JsonObject fm = st.find("memories", "fmid", c.p("fmid"));
			if (fm == null) {
				throw new Fail("食记不存在");
			}
			fm.addProperty("viewcnt", i(fm, "viewcnt") + 1);
			JsonArray segs = new JsonArray();
			for (JsonObject seg : st.segments(s(fm, "fmid"))) {
				segs.add(st.segmentView(seg, c.user));
			}
			JsonObject view = st.memoryView(fm, c.user);
			return obj("foodmemory", view, "isfavorite", s(view, "isfavorite"), "segment", segs);
		});
		r.put("foodmemory/foodmemorylist", c -> {
			List<JsonObject> mine = st.where("memories", "uid", c.p("uid").isEmpty() ? c.uid() : c.p("uid"));
			mine.sort(Comparator.comparing((JsonObject fm) -> s(fm, "updatetime")).reversed());
			JsonArray data = new JsonArray();
			for (JsonObject fm : Store.page(mine, c.n("start", 0), c.n("num", 10))) {
				data.add(st.memoryItem(fm, c.user));
			}
			return obj("data", data);
		});
		r.put("foodmemory/submitfoodmemory", c -> {
			JsonObject u = c.need();
			if (c.p("name").trim().isEmpty()) {
				throw new Fail("请填写食记名称");
			}
			JsonArray pic = keys(st, c.p("picsrc"));
			JsonObject fm = newOrOwnMemory(st, c, u);
			boolean created = !fm.has("name");
			fm.addProperty("name", c.p("name"));
			fm.addProperty("preface", c.p("preface"));
			if (pic.size() > 0) {
				fm.addProperty("pic", pic.get(0).getAsString());
			}
			fm.addProperty("updatetime", Store.now());
			st.feed(s(u, "uid"), created ? "7" : "8", fm);
			return obj("fmid", s(fm, "fmid"));
		});
		r.put("foodmemory/submitsegment", c -> {
			JsonObject u = c.need();
			JsonObject fm = newOrOwnMemory(st, c, u);
			boolean created = !fm.has("name");
			if (created) {
				fm.addProperty("name", c.p("name"));
			}
			if (st.biz(c.p("bid")) == null) {
				throw new Fail("请选择餐厅");
			}
			try {
				LocalDateTime.parse(c.p("occurtime"), Store.TIME);
			} catch (DateTimeParseException e) {
				throw new Fail("时间格式错误");
			}
			JsonArray pics = keys(st, c.p("picsrc"));
			JsonObject seg;
			if (c.p("fmsid").isEmpty() || c.p("fmsid").equals("0")) {
				seg = st.add("segments", obj("fmsid", st.nextId("segments", "fmsid", 4001), "fmid", s(fm, "fmid"),
						"createtime", Store.now(), "sharecnt", 0, "pics", new JsonArray()));
			} else {
				seg = st.find("segments", "fmsid", c.p("fmsid"));
				if (seg == null || !s(seg, "fmid").equals(s(fm, "fmid"))) {
					throw new Fail("片段不存在");
				}
			}
			for (String k : new String[] { "bid", "occurtime", "description", "location" }) {
				seg.addProperty(k, c.p(k));
			}
			seg.addProperty("longitude", c.d("longitude"));
			seg.addProperty("latitude", c.d("latitude"));
			if (pics.size() > 0) {
				// A modify sends the record's whole photo list, which replaces the old one.
				seg.add("pics", pics);
			}
			seg.addProperty("updatetime", Store.now());
			fm.addProperty("updatetime", Store.now());
			st.feed(s(u, "uid"), created ? "7" : "8", fm);
			return obj();
		});
		r.put("foodmemory/foodmemorybiz", c -> {
			Set<String> bids = new LinkedHashSet<String>();
			for (JsonObject seg : st.segments(c.p("fmid"))) {
				bids.add(s(seg, "bid"));
			}
			JsonArray data = new JsonArray();
			for (String bid : bids) {
				data.add(st.bizWithDis(st.biz(bid), 0, 0));
			}
			return obj("data", data);
		});
		r.put("foodmemory/likefoodmemory", c -> {
			String uid = s(c.need(), "uid");
			boolean story = c.p("fmsid").isEmpty() || c.p("fmsid").equals("0");
			String table = story ? "storylikes" : "seglikes", key = story ? "fmid" : "fmsid", id = c.p(key);
			JsonObject fm = st.find("memories", "fmid", c.p("fmid"));
			if (story ? fm == null : st.find("segments", "fmsid", id) == null) {
				throw new Fail("食记不存在");
			}
			boolean has = st.has(table, uid, key, id);
			if (c.p("action").equals("1") && !has) {
				st.add(table, obj("uid", uid, key, id, "createtime", Store.now()));
				if (story) {
					st.feed(uid, "9", fm);
				}
			} else if (c.p("action").equals("2")) {
				st.t(table).removeIf(l -> s(l, "uid").equals(uid) && s(l, key).equals(id));
				if (story) {
					st.t("feeds").removeIf(f -> s(f, "uid").equals(uid) && s(f, "type").equals("9")
							&& s(f, "relationid").equals(id));
				}
			}
			return obj();
		});
		r.put("foodmemory/favorites", c -> {
			String uid = c.p("uid").isEmpty() ? s(c.need(), "uid") : c.p("uid");
			JsonArray list = new JsonArray();
			for (JsonObject like : Store.page(BizRoutes.newest(st.where("storylikes", "uid", uid)), c.n("start", 0),
					c.n("num", 10))) {
				list.add(st.memoryItem(st.find("memories", "fmid", s(like, "fmid")), c.user));
			}
			return obj("foodmemory", list);
		});
		r.put("foodmemory/flowers", c -> {
			JsonObject seg = st.find("segments", "fmsid", c.p("fmsid"));
			if (seg == null) {
				throw new Fail("片段不存在");
			}
			List<JsonObject> likes = BizRoutes.newest(st.where("seglikes", "fmsid", c.p("fmsid")));
			JsonArray users = new JsonArray();
			for (JsonObject like : Store.page(likes, c.n("start", 0), c.n("num", 10))) {
				users.add(obj("user", st.userView(st.user(s(like, "uid")), c.user), "reverse", st.reverse(c.user, s(like, "uid"))));
			}
			return obj("count", likes.size(), "num", c.n("num", 10), "star", st.count("storylikes", "fmid", s(seg, "fmid")),
					"user", users);
		});
		r.put("foodmemory/comments", c -> {
			JsonObject seg = st.find("segments", "fmsid", c.p("fmsid"));
			if (seg == null) {
				throw new Fail("片段不存在");
			}
			List<JsonObject> all = BizRoutes.newest(st.where("segcomments", "fmsid", c.p("fmsid")));
			JsonArray list = new JsonArray();
			for (JsonObject cm : Store.page(all, c.n("start", 0), c.n("num", 10))) {
				list.add(obj("comment", obj("fmcid", s(cm, "fmcid"), "fmid", s(cm, "fmid"), "fmsid", s(cm, "fmsid"),
						"content", s(cm, "content"), "status", i(cm, "status"), "createtime", s(cm, "createtime")),
						"user", st.userView(st.user(s(cm, "uid")), c.user)));
			}
			return obj("count", all.size(), "num", c.n("num", 10), "star", st.count("storylikes", "fmid", s(seg, "fmid")),
					"comment", list);
		});
		r.put("foodmemory/submitcomment", c -> {
			JsonObject u = c.need();
			JsonObject seg = st.find("segments", "fmsid", c.p("fmsid"));
			if (seg == null) {
				throw new Fail("片段不存在");
			}
			if (c.p("content").trim().isEmpty()) {
				throw new Fail("请填写评论内容");
			}
			st.add("segcomments", obj("fmcid", st.nextId("segcomments", "fmcid", 6001), "fmid", s(seg, "fmid"),
					"fmsid", s(seg, "fmsid"), "uid", s(u, "uid"), "content", c.p("content"), "status", 1,
					"createtime", Store.now()));
			return obj();
		});
		r.put("foodmemory/delete", c -> {
			JsonObject fm = ownMemory(st, c);
			String fmid = s(fm, "fmid"), fmsid = c.p("fmsid");
			boolean story = fmsid.isEmpty() || fmsid.equals("0");
			if (!story && st.find("segments", "fmsid", fmsid) == null) {
				throw new Fail("片段不存在");
			}
			Set<String> gone = new LinkedHashSet<String>();
			for (JsonObject seg : st.segments(fmid)) {
				if (story || s(seg, "fmsid").equals(fmsid)) {
					gone.add(s(seg, "fmsid"));
				}
			}
			st.t("segments").removeIf(seg -> gone.contains(s(seg, "fmsid")));
			st.t("seglikes").removeIf(l -> gone.contains(s(l, "fmsid")));
			st.t("segcomments").removeIf(cm -> gone.contains(s(cm, "fmsid")));
			if (story) {
				st.t("memories").remove(fm);
				st.t("storylikes").removeIf(l -> s(l, "fmid").equals(fmid));
			} else {
				fm.addProperty("updatetime", Store.now());
			}
			return obj();
		});

		// ---- cities, ads, topics, themes ----
		r.put("citylist", c -> {
			List<JsonObject> cities = new ArrayList<JsonObject>();
			String k = c.p("k").toLowerCase();
			for (JsonObject city : st.t("cities")) {
				if (s(city, "city").startsWith(k) || s(city, "pinyin").startsWith(k) || s(city, "shortpinyin").startsWith(k)) {
					cities.add(city);
				}
			}
			cities.sort(Comparator.comparing(city -> s(city, "pinyin")));
			return obj("data", Store.list(cities));
		});
		r.put("ad/ads", c -> {
			JsonArray ads = new JsonArray();
			for (JsonObject ad : st.where("ads", "city", c.p("city"))) {
				if (s(ad, "apid").equals(c.p("apid"))) {
					ads.add(obj("title", s(ad, "title"), "url", s(ad, "url"), "picsrc", st.pic(s(ad, "pic"))));
				}
			}
			return obj("ad", ads);
		});
		r.put("ad/topiclist", c -> {
			JsonArray ads = new JsonArray(), bizs = new JsonArray(), memories = new JsonArray();
			for (JsonObject t : st.where("topics", "city", c.p("city"))) {
				ads.add(obj("topicid", i(t, "topicid"), "title", s(t, "title"), "subtitle", s(t, "subtitle"),
						"picsrc", st.pic(s(t, "pic"))));
			}
			for (JsonObject h : st.where("homerecommend", "city", c.p("city"))) {
				boolean biz = s(h, "type").equals("biz");
				JsonObject fm = st.find("memories", "fmid", s(h, "fmid"));
				if (biz ? st.biz(s(h, "bid")) == null : fm == null) {
					continue;
				}
				JsonObject item = obj("type", s(h, "type"), "biz", biz ? st.bizView(st.biz(s(h, "bid")), 0, 0) : null,
						"foodmemory", biz ? null : st.memoryView(fm, c.user), "picsrc", st.pic(s(h, "pic")));
				(biz ? bizs : memories).add(item);
			}
			return obj("ad", ads, "recommendbiz", bizs, "recommendfoodmemory", memories);
		});
		r.put("ad/topic", c -> {
			JsonObject t = st.find("topics", "topicid", c.p("topicid"));
			if (t == null) {
				t = st.find("topics", "title", c.p("topicid"));
			}
			if (t == null) {
				throw new Fail("专题不存在");
			}
			JsonArray bizlist = new JsonArray();
			for (JsonElement e : arr(t, "bizlist")) {
				JsonObject b = st.biz(s(e.getAsJsonObject(), "bid"));
				if (b != null) {
					bizlist.add(obj("biz", st.bizView(b, 0, 0), "recommend", s(e.getAsJsonObject(), "recommend")));
				}
			}
			return obj("title", s(t, "title"), "subtitle", s(t, "subtitle"), "publisher", s(t, "publisher"),
					"recommend", s(t, "recommend"), "wapurl", "http://" + st.host + "/h5/topic/" + s(t, "topicid"),
					"picsrc", st.pic(s(t, "pic")), "bizlist", bizlist);
		});
		r.put("themesearch/themes", c -> {
			JsonArray themes = new JsonArray();
			for (JsonObject t : st.where("themes", "city", c.p("city"))) {
				themes.add(obj("tsid", s(t, "tsid"), "name", s(t, "name"), "picsrc", st.pic(s(t, "pic"))));
			}
			return obj("theme", themes);
		});

		// ---- version, push, images ----
		r.put("checkversion", c -> {
			JsonObject latest = null;
			for (JsonObject rel : st.t("releases")) {
				if (latest == null || compareVersions(s(rel, "clientversion"), s(latest, "clientversion")) > 0) {
					latest = rel;
				}
			}
			boolean newer = latest != null && compareVersions(s(latest, "clientversion"), c.query.getOrDefault("appversion", "")) > 0;
			return obj("clientversion", newer ? s(latest, "clientversion") : "", "message", newer ? s(latest, "message") : "",
					"changelog", newer ? s(latest, "changelog") : "", "url", newer ? s(latest, "url") : "",
					"isforce", newer ? i(latest, "isforce") : 0, "changeimages", st.pic(""),
					"pushtoken", c.user == null ? "foodapp" : "u_" + c.uid());
		});
		r.put("api/pushsuccess", c -> {
			JsonObject push = st.find("pushes", "ptuid", c.p("ptuid"));
			if (push != null) {
				push.addProperty("delivered_at", Store.now());
			}
			return obj();
		});
		BackendServer.Route upload = c -> {
			c.need();
			byte[] data = c.parts.get("image");
			String key = data == null ? null : st.putImage(data);
			if (key == null) {
				throw new Fail("请上传图片");
			}
			return obj("picsrc", st.pic(key));
		};
		r.put("uploadpic", upload);
		r.put("uploaduserpic", c -> {
			JsonObject reply = upload.run(c);
			c.user.addProperty("pic", s(reply.getAsJsonObject("picsrc"), "picsrc"));
			return reply;
		});
	}
}
