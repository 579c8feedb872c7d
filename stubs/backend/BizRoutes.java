package backend;

import static backend.Store.arr;
import static backend.Store.d;
import static backend.Store.i;
import static backend.Store.obj;
import static backend.Store.s;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the dining backend's restaurant, booking and order endpoints: search with filters
 * and sorts, details, pictures, menus, comments, follows, table booking against the stored seats and
 * orders, and the order list, detail, cancel and pay request.
 */
final class BizRoutes {

	private BizRoutes() {
	}

	static final int[] RADIUS = { 0, 1000, 3000, 5000, 10000 };

	/** A stored comment as the app's Comment. */
	static JsonObject commentView(Store st, JsonObject cm, JsonObject viewer) {
		JsonObject v = obj("bcid", s(cm, "bcid"), "bid", s(cm, "bid"), "oid", s(cm, "oid"),
				"user", st.userView(st.user(s(cm, "uid")), viewer), "content", s(cm, "content"),
				"recommend", arr(cm, "recommend"), "picsrcs", st.pics(Store.strings(cm, "pics")),
				"averagecost", d(cm, "averagecost"), "rebate", d(cm, "rebate"), "pid", "0", "replycontent", "",
				"replytime", "", "createtime", s(cm, "createtime"));
		for (String k : new String[] { "grade", "type", "taste", "env", "service", "wait", "cost", "peoplenum",
				"essence", "flowercnt", "status", "hasappeal", "hasreply", "source", "auditreason", "producttype" }) {
			v.addProperty(k, i(cm, k));
		}
		return v;
	}

	static List<JsonObject> newest(List<JsonObject> rows) {
		List<JsonObject> out = new ArrayList<JsonObject>(rows);
		out.sort(Comparator.comparing((JsonObject o) -> s(o, "createtime")).reversed());
		return out;
	}

	/** The user's own order, or a failure. */
	static JsonObject order(Store st, Call c) {
		JsonObject o = st.find("orders", "oid", c.p("oid"));
		if (o == null || !s(o, "uid").equals(s(c.need(), "uid"))) {
			throw new Fail("订单不存在");
		}
		return o;
	}

	/** The payment service's order string for an order, signed by the server. */
	static String payString(Store st, JsonObject o) {
		String fields = "partner=\"fenrirel\"&out_trade_no=\"" + s(o, "oid") + "\"&subject=\""
				+ s(st.biz(s(o, "bid")), "name") + "\"&total_fee=\"" + Store.money(d(o, "price")) + "\"";
		return fields + "&sign=\"" + AccountRoutes.hash(fields) + "\"";
	}

	/** A day's booking data; its contractdiscount is that day's regular discount, the one it is charged. */
	static JsonObject bookingDay(Store st, JsonObject b, LocalDate date) {
		JsonObject book = b.getAsJsonObject("book");
		return obj("bookdate", date.toString(), "eattime", s(book, "eattime"),
				"contractdiscount", Store.dayDiscount(book, date),
				"nowdiscount", d(book, "nowdiscount"), "biztime", arr(book, "biztime"),
				"bookdatediscount", arr(book, "bookdatediscount"), "hall", st.seatView(b, 1, date),
				"roominfo", st.seatView(b, 2, date));
	}

	static JsonObject bookable(Store st, String bid) {
		JsonObject b = st.biz(bid);
		if (b == null || i(b, "isbook") != 1) {
			throw new Fail("该餐厅暂不支持预订");
		}
		return b;
	}

	static void register(BackendServer server) {
		Store st = server.store;
		Map<String, BackendServer.Route> r = server.routes;

		r.put("biz/search", c -> {
			double lat = c.d("latitude"), lng = c.d("longitude");
			String city = c.p("city"), keyword = c.p("keyword").trim();
			JsonObject range = st.find("avgranges", "label", c.p("avgdesc"));
			double minavg = c.p("minavg").isEmpty() ? -1 : c.d("minavg"), maxavg = c.p("maxavg").isEmpty() ? -1 : c.d("maxavg");
			int level = c.n("dis_level", 0);
			int radius = level > 0 && level < RADIUS.length ? RADIUS[level] : 0;
			List<JsonObject> found = new ArrayList<JsonObject>();
			Set<String> cuisines = new LinkedHashSet<String>(), counties = new LinkedHashSet<String>();
			for (JsonObject b : st.t("bizs")) {
				if (!city.isEmpty() && !s(b, "city").equals(city)) {
					continue;
				}
				cuisines.add(s(b, "maincuisine"));
				for (String tag : s(b, "tagcuisine").split(",")) {
					if (!tag.isEmpty()) {
						cuisines.add(tag);
					}
				}
				counties.add(s(b, "county"));
				double avg = d(b, "bizaveragecost"), dis = Store.dis(b, lat, lng);
				boolean match = (c.p("bbid").isEmpty() || s(b, "bbid").equals(c.p("bbid")))
						&& (c.p("cuisine").isEmpty() || s(b, "maincuisine").equals(c.p("cuisine"))
								|| List.of(s(b, "tagcuisine").split(",")).contains(c.p("cuisine")))
						&& (c.p("county").isEmpty() || s(b, "county").equals(c.p("county")))
						&& (range == null || avg >= d(range, "min") && avg < d(range, "max"))
						&& (minavg < 0 || avg >= minavg) && (maxavg < 0 || avg <= maxavg)
						&& (keyword.isEmpty() || (s(b, "name") + s(b, "tagcuisine") + s(b, "address") + s(b, "businesszone"))
								.contains(keyword))
						&& (c.p("tsid").isEmpty() || c.p("tsid").equals("theme_nearby_id")
								|| Store.strings(b, "themes").contains(c.p("tsid")))
						&& (radius == 0 || dis >= 0 && dis <= radius)
						&& (!c.p("isbook").equals("1") || i(b, "isbook") == 1)
						&& (!c.p("onlineoffline").equals("1") || i(b, "onlineoffline") == 1);
				if (match) {
					found.add(b);
				}
			}
			Comparator<JsonObject> order;
			switch (c.n("order", 0)) {
			case 1:
				order = Comparator.comparingDouble(b -> {
					double dis = Store.dis(b, lat, lng);
					return dis < 0 ? Double.MAX_VALUE : dis;
				});
				break;
			case 2:
				order = Comparator.comparingDouble((JsonObject b) -> d(b, "bizaveragecost")).reversed();
				break;
			case 3:
				order = Comparator.comparingDouble(b -> d(b, "bizaveragecost"));
				break;
			case 4:
				order = Comparator.comparingInt((JsonObject b) -> st.count("comments", "bid", s(b, "bid"))
						+ st.count("bizfollows", "bid", s(b, "bid"))).reversed();
				break;
			case 5:
				order = Comparator.comparingInt((JsonObject b) -> st.goodratio(s(b, "bid"))).reversed();
				break;
			default:
				order = Comparator.comparingInt((JsonObject b) -> i(b, "gourmetrecommend"))
						.thenComparingDouble(b -> d(b, "grade")).reversed();
			}
			found.sort(order);
			JsonArray bizs = new JsonArray();
			for (JsonObject b : Store.page(found, c.n("start", 0), c.n("num", 20))) {
				bizs.add(st.bizWithDis(b, lat, lng));
			}
			JsonArray cuisinelist = new JsonArray(), countylist = new JsonArray(), avgdesclist = new JsonArray();
			cuisines.forEach(cuisinelist::add);
			counties.forEach(countylist::add);
			for (JsonObject a : st.t("avgranges")) {
				avgdesclist.add(s(a, "label"));
			}
			return obj("bizs", bizs, "cuisinelist", cuisinelist, "countylist", countylist, "avgdesclist", avgdesclist);
		});
		r.put("biz/suggest", c -> {
			List<JsonObject> found = new ArrayList<JsonObject>();
			for (JsonObject b : st.t("bizs")) {
				if ((c.p("city").isEmpty() || s(b, "city").equals(c.p("city"))) && s(b, "name").contains(c.p("keyword"))) {
					found.add(b);
				}
			}
			found.sort(Comparator.comparing(b -> s(b, "name").startsWith(c.p("keyword")) ? 0 : 1));
			JsonArray data = new JsonArray();
			for (JsonObject b : Store.page(found, c.n("start", 0), c.n("num", 50))) {
				data.add(st.bizView(b, 0, 0));
			}
			return obj("data", data);
		});
		r.put("biz/bizinfo", c -> {
			JsonObject b = st.biz(c.p("bid"));
			if (b == null) {
				b = st.find("bizs", "bbid", c.p("bid"));
			}
			if (b == null) {
				throw new Fail("餐厅不存在");
			}
			String bid = s(b, "bid");
			JsonArray dishes = new JsonArray(), comments = new JsonArray(), memories = new JsonArray(), nearby = new JsonArray();
			for (JsonElement e : arr(b, "dishes")) {
				JsonObject dish = e.getAsJsonObject();
				dishes.add(obj("bid", bid, "brid", s(dish, "brid"), "name", s(dish, "name"),
						"createtime", s(dish, "createtime"), "picsrc", st.pic(s(dish, "pic"))));
			}
			List<JsonObject> all = newest(st.where("comments", "bid", bid));
			for (JsonObject cm : Store.page(all, 0, 3)) {
				comments.add(commentView(st, cm, c.user));
			}
			Set<String> fmids = new LinkedHashSet<String>();
			int friends = 0;
			Set<String> friendUids = new LinkedHashSet<String>();
			for (JsonObject seg : st.where("segments", "bid", bid)) {
				fmids.add(s(seg, "fmid"));
				friendUids.add(s(st.find("memories", "fmid", s(seg, "fmid")), "uid"));
			}
			for (JsonObject cm : all) {
				friendUids.add(s(cm, "uid"));
			}
			for (String uid : friendUids) {
				friends += c.user != null && st.follows(c.uid(), uid) ? 1 : 0;
			}
			for (String fmid : Store.page(new ArrayList<String>(fmids), 0, 3)) {
				memories.add(st.memoryView(st.find("memories", "fmid", fmid), c.user));
			}
			List<JsonObject> near = new ArrayList<JsonObject>();
			for (JsonObject o : st.where("bizs", "city", s(b, "city"))) {
				if (o != b && Store.distance(d(b, "latitude"), d(b, "longitude"), d(o, "latitude"), d(o, "longitude")) < 3000) {
					near.add(o);
				}
			}
			final JsonObject from = b;
			near.sort(Comparator.comparingDouble(o -> Store.dis(o, d(from, "latitude"), d(from, "longitude"))));
			for (JsonObject o : Store.page(near, 0, 5)) {
				nearby.add(st.bizView(o, d(b, "latitude"), d(b, "longitude")));
			}
			int ratio = st.goodratio(bid);
			return obj("biz", st.bizView(b, 0, 0), "commenttip", s(b, "commenttip"),
					"wapurl", "http://" + st.host + "/h5/biz/" + bid, "onlineoffline", i(b, "onlineoffline"),
					"isonline", i(b, "isonline"), "rebateratio", d(b, "rebateratio"), "businesstime", s(b, "businesstime"),
					"discountdesc", s(b, "discountdesc"), "commentcnt", all.size(),
					"isfavorite", st.has("bizfollows", c.uid(), "bid", bid) ? 1 : 0, "roominfo", s(b, "roominfo"),
					"friendrecommend", friends, "goodratio", ratio, "gourmetrecommend", i(b, "gourmetrecommend"),
					"msjrecommend", i(b, "msjrecommend"), "bizrecommend", dishes, "albumtypes", arr(b, "albums"),
					"comment", comments, "foodmemory", memories, "nearbybiz", nearby);
		});
		r.put("biz/brandlist", c -> {
			JsonArray data = new JsonArray();
			for (JsonObject br : st.where("brands", "city", c.p("city"))) {
				data.add(obj("bbid", s(br, "bbid"), "cbid", s(br, "cbid"), "city", s(br, "city"),
						"logopicsrc", st.pic(s(br, "logo"))));
			}
			return obj("bizbrand", data);
		});
		r.put("biz/bizpic", c -> {
			JsonObject b = st.biz(c.p("bid"));
			List<JsonObject> pics = new ArrayList<JsonObject>();
			for (JsonElement e : arr(b, "pics")) {
				if (c.p("type").isEmpty() || s(e.getAsJsonObject(), "type").equals(c.p("type"))) {
					pics.add(e.getAsJsonObject());
				}
			}
			JsonArray data = new JsonArray();
			for (JsonObject p : Store.page(pics, c.n("start", 0), c.n("num", 20))) {
				data.add(obj("bid", c.p("bid"), "brid", s(p, "brid"), "name", s(p, "name"), "createtime", s(p, "createtime"),
						"picsrc", st.pic(s(p, "pic"))));
			}
			return obj("data", data);
		});
		r.put("biz/menulist", c -> {
			JsonObject b = st.biz(c.p("bid"));
			if (b == null) {
				throw new Fail("餐厅不存在");
			}
			JsonArray data = new JsonArray();
			for (JsonElement e : arr(b, "menu")) {
				JsonObject cat = e.getAsJsonObject();
				JsonArray items = new JsonArray();
				for (JsonElement m : arr(cat, "items")) {
					JsonObject dish = m.getAsJsonObject();
					JsonObject v = obj("bid", i(b, "bid"), "bmid", i(dish, "bmid"), "name", s(dish, "name"),
							"price", d(dish, "price"), "discountprice", d(dish, "discountprice"), "count", 0, "make", 0,
							"makeid", "", "makename", "", "standard", 0, "standardid", "", "standardname", "",
							"totalfee", 0, "url", "", "picsrc", st.pic(s(dish, "pic")));
					for (String k : new String[] { "hot", "isbranddish", "isnew", "isrecommend" }) {
						v.addProperty(k, i(dish, k));
					}
					items.add(v);
				}
				data.add(obj("bmcid", s(cat, "bmcid"), "name", s(cat, "name"), "num", items.size(), "bizmenu", items));
			}
			return obj("data", data);
		});
		r.put("biz/commentlist", c -> {
			JsonArray data = new JsonArray();
			for (JsonObject cm : Store.page(newest(st.where("comments", "bid", c.p("bid"))), c.n("start", 0), c.n("num", 10))) {
				data.add(commentView(st, cm, c.user));
			}
			return obj("data", data);
		});
		r.put("biz/submitcomment", c -> {
			JsonObject u = c.need();
			if (st.biz(c.p("bid")) == null) {
				throw new Fail("餐厅不存在");
			}
			if (c.n("grade", 0) < 1 || c.n("grade", 0) > 3 || c.p("content").trim().isEmpty()) {
				throw new Fail("请选择评价并填写内容");
			}
			JsonObject o = null;
			if (!c.p("oid").isEmpty() && !c.p("oid").equals("0")) {
				o = order(st, c);
				if (!s(o, "bid").equals(c.p("bid")) || !s(st.orderView(o), "showcomment").equals("1")) {
					throw new Fail("该订单不能评价");
				}
			}
			JsonArray pics = new JsonArray();
			for (String key : c.p("image").split(",")) {
				if (!key.isEmpty()) {
					if (!st.images.containsKey(key)) {
						throw new Fail("图片不存在");
					}
					pics.add(key);
				}
			}
			JsonArray recommend = new JsonArray();
			for (String dish : c.p("recommend").split(",")) {
				if (!dish.isEmpty()) {
					recommend.add(dish);
				}
			}
			int people = Math.max(1, c.n("peoplenum", 1));
			st.add("comments", obj("bcid", st.nextId("comments", "bcid", 7001), "bid", c.p("bid"), "uid", s(u, "uid"),
					"oid", c.p("oid"), "content", c.p("content"), "grade", c.n("grade", 1), "type", c.n("type", 1),
					"cost", c.n("cost", 0), "peoplenum", people, "averagecost", Math.round(100.0 * c.d("cost") / people) / 100.0,
					"recommend", recommend, "pics", pics, "inbiz", c.n("inbiz", 0), "longitude", c.d("longitude"),
					"latitude", c.d("latitude"), "status", 1, "source", 1, "createtime", Store.now()));
			if (o != null) {
				o.addProperty("commented", 1);
				o.addProperty("status", 4);
				AccountRoutes.envelope(st, o, "评价红包");
			}
			return obj();
		});
		r.put("bizaction", c -> {
			JsonObject u = c.need();
			if (st.biz(c.p("bid")) == null) {
				throw new Fail("餐厅不存在");
			}
			boolean has = st.has("bizfollows", s(u, "uid"), "bid", c.p("bid"));
			if (c.p("action").equals("1") && !has) {
				st.add("bizfollows", obj("uid", s(u, "uid"), "bid", c.p("bid"), "createtime", Store.now()));
			} else if (c.p("action").equals("2")) {
				st.t("bizfollows").removeIf(f -> s(f, "uid").equals(s(u, "uid")) && s(f, "bid").equals(c.p("bid")));
			}
			return obj();
		});
		r.put("followbizlist", c -> {
			JsonArray data = new JsonArray();
			for (JsonObject f : Store.page(newest(st.where("bizfollows", "uid", s(c.need(), "uid"))), c.n("start", 0),
					c.n("num", 10))) {
				data.add(st.bizWithDis(st.biz(s(f, "bid")), 0, 0));
			}
			return obj("data", data);
		});
		r.put("myvisitbiz", c -> {
			Map<String, String> visits = new java.util.LinkedHashMap<String, String>();
			List<JsonObject> events = new ArrayList<JsonObject>(st.where("comments", "uid", c.p("uid")));
			for (JsonObject o : st.where("orders", "uid", c.p("uid"))) {
				if (i(o, "status") == 4) {
					events.add(o);
				}
			}
			for (JsonObject e : newest(events)) {
				if (!visits.containsKey(s(e, "bid"))) {
					visits.put(s(e, "bid"), "");
				}
				if (e.has("bcid") && visits.get(s(e, "bid")).isEmpty()) {
					visits.put(s(e, "bid"), s(e, "content"));
				}
			}
			JsonArray data = new JsonArray();
			for (String bid : Store.page(new ArrayList<String>(visits.keySet()), c.n("start", 0), c.n("num", 10))) {
				data.add(obj("biz", st.bizView(st.biz(bid), 0, 0), "content", visits.get(bid)));
			}
			return obj("data", data);
		});
		r.put("biz/gourmetrecommend", c -> {
			List<JsonObject> segs = new ArrayList<JsonObject>();
			for (JsonObject seg : newest(st.t("segments"))) {
				JsonObject b = st.biz(s(seg, "bid"));
				String author = s(st.find("memories", "fmid", s(seg, "fmid")), "uid");
				if (b != null && s(b, "city").equals(c.p("city"))
						&& (i(st.user(author), "gourmet") == 1 || c.user != null && st.follows(c.uid(), author))) {
					segs.add(seg);
				}
			}
			JsonArray data = new JsonArray();
			for (JsonObject seg : Store.page(segs, c.n("start", 0), c.n("num", 10))) {
				JsonObject fm = st.find("memories", "fmid", s(seg, "fmid"));
				String author = s(fm, "uid");
				data.add(obj("user", st.userView(st.user(author), c.user), "foodmemory", st.memoryView(fm, c.user),
						"biz", st.bizView(st.biz(s(seg, "bid")), 0, 0),
						"relationship", c.user != null && st.follows(c.uid(), author) ? 1 : 2));
			}
			return obj("data", data);
		});

		// ---- booking ----
		r.put("biz/booktable", c -> {
			JsonObject u = c.need();
			JsonObject b = bookable(st, c.p("bid"));
			JsonObject book = b.getAsJsonObject("book");
			JsonObject reply = bookingDay(st, b, LocalDate.now());
			JsonObject last = null;
			for (JsonObject o : st.where("orders", "uid", s(u, "uid"))) {
				last = o;
			}
			for (String k : new String[] { "booknotice", "specialoffer", "specialitems", "specialofferkey" }) {
				reply.addProperty(k, s(book, k));
			}
			JsonObject more = obj("bid", s(b, "bid"), "name", s(b, "name"), "biz", st.bizView(b, 0, 0),
					"today", LocalDate.now().toString(), "bookday", i(book, "bookday"), "limitnum", i(book, "limitnum"),
					"bookname", last == null ? s(u, "nick") : s(last, "bookname"),
					"bookphone", last == null ? s(u, "phone") : s(last, "bookphone"),
					"booksex", last == null ? i(u, "sex") : i(last, "booksex"), "booknum", 2, "sorid", i(book, "sorid"),
					"isonline", i(b, "isonline"), "isonlinepay", i(b, "isonlinepay"), "validatephones", arr(u, "validated"));
			for (Map.Entry<String, JsonElement> e : more.entrySet()) {
				reply.add(e.getKey(), e.getValue());
			}
			return reply;
		});
		r.put("biz/getdiscountperiod", c -> {
			JsonObject b = bookable(st, c.p("bid"));
			LocalDate date;
			try {
				date = c.p("date").isEmpty() ? LocalDate.now() : LocalDate.parse(c.p("date"));
			} catch (DateTimeParseException e) {
				throw new Fail("日期格式错误");
			}
			JsonObject reply = bookingDay(st, b, date);
			if (!c.p("time").isEmpty()) {
				reply.addProperty("eattime", c.p("time"));
			}
			return reply;
		});
		r.put("biz/submitbooktable", c -> {
			JsonObject u = c.need();
			JsonObject b = bookable(st, c.p("bid"));
			JsonObject book = b.getAsJsonObject("book");
			LocalDateTime at;
			try {
				at = LocalDateTime.parse(c.p("eattime"), Store.TIME);
			} catch (DateTimeParseException e) {
				throw new Fail("用餐时间格式错误");
			}
			LocalDate today = LocalDate.now();
			if (at.isBefore(LocalDateTime.now()) || !at.toLocalDate().isBefore(today.plusDays(i(book, "bookday")))) {
				throw new Fail("请选择可预订的日期和时间");
			}
			int num = c.n("booknum", 0);
			if (num < 1 || num > i(book, "limitnum")) {
				throw new Fail("用餐人数须在1到" + i(book, "limitnum") + "人之间");
			}
			String phone = c.p("bookphone");
			if (c.p("bookname").isEmpty() || !phone.matches("1\\d{10}")) {
				throw new Fail("请填写联系人和正确的手机号");
			}
			for (JsonObject o : st.where("orders", "uid", s(u, "uid"))) {
				if (s(o, "bid").equals(s(b, "bid")) && i(o, "status") <= 1 && Store.eattime(o).equals(at)) {
					return obj("oid", s(o, "oid"), "ordersuccess", 3, "notbiztime", 0, "discountinfo", "",
							"requeststr", "", "invitationcardarr", new JsonArray());
				}
			}
			String brid = c.p("brid").equals("null") ? "" : c.p("brid");
			JsonObject type = null;
			for (JsonElement e : arr(b, "seats")) {
				JsonObject t = e.getAsJsonObject();
				if (type == null && (brid.isEmpty() ? i(t, "seat") == c.n("seat", 1) : s(t, "brid").equals(brid))) {
					type = t;
				}
			}
			if (type == null) {
				throw new Fail("请选择座位类型");
			}
			if (num < i(type, "mininum")) {
				throw new Fail(s(type, "type") + "最少" + i(type, "mininum") + "人");
			}
			int tables = (int) Math.ceil((double) num / Math.max(1, i(type, "capacity")));
			if (st.taken(type, at, "") + tables > i(type, "num")) {
				throw new Fail("该时段" + s(type, "type") + "已订满，请选择其他时间");
			}
			if (!Store.strings(u, "validated").contains(phone)) {
				AccountRoutes.checkCode(st, phone, "3", c.p("phonecode"));
				u.getAsJsonArray("validated").add(phone);
			}
			boolean inSlot = false;
			for (JsonElement e : arr(book, "biztime")) {
				JsonObject t = e.getAsJsonObject();
				inSlot |= i(t, "hour") == at.getHour() && Store.strings(t, "minute").contains(String.valueOf(at.getMinute()));
			}
			double discount = Store.discountAt(book, at.toLocalDate(), at.getHour() * 100 + at.getMinute());
			discount = discount <= 0 ? 10 : discount;
			double total = 0;
			JsonArray items = new JsonArray();
			JsonElement menu = c.p("hasmenu").equals("1") ? Store.parse(c.p("menuinfo")) : null;
			if (menu != null && menu.isJsonArray()) {
				for (JsonElement e : menu.getAsJsonArray()) {
					JsonObject item = e.getAsJsonObject(), dish = null;
					for (JsonElement cat : arr(b, "menu")) {
						for (JsonElement m : arr(cat.getAsJsonObject(), "items")) {
							if (s(m.getAsJsonObject(), "bmid").equals(s(item, "bmid"))) {
								dish = m.getAsJsonObject();
							}
						}
					}
					if (dish == null || i(item, "quantity") < 1) {
						throw new Fail("菜品不存在：" + s(item, "name"));
					}
					total += d(dish, "discountprice") * i(item, "quantity");
					items.add(obj("bmid", s(dish, "bmid"), "name", s(dish, "name"), "makeid", s(item, "makeid"),
							"makename", s(item, "makename"), "standardid", s(item, "standardid"),
							"standardname", s(item, "standardname"), "price", d(dish, "discountprice"),
							"quantity", i(item, "quantity")));
				}
			}
			double price = Math.round(total * discount * 10) / 100.0;
			String oid = st.nextId("orders", "oid", 8001);
			JsonObject o = st.add("orders", obj("oid", oid, "uid", s(u, "uid"), "bid", s(b, "bid"), "createtime", Store.now(),
					"eattime", at.format(Store.TIME), "dinnernum", num, "seat", i(type, "seat"), "brid", s(type, "brid"),
					"thirdid", s(type, "thirdid"), "sorid", c.p("sorid"), "specialofferkey", c.p("specialofferkey"),
					"bookname", c.p("bookname"), "booksex", c.n("booksex", 0), "bookphone", phone, "remark", c.p("remark"),
					"isbookmenu", items.size() > 0 ? 1 : 0, "ispay", 0, "menuinfo", items, "price", price,
					"discountprice", price, "save", Math.round((total - price) * 100) / 100.0, "discount", discount,
					"status", inSlot ? 1 : 0, "commented", 0));
			JsonArray cards = new JsonArray();
			for (JsonObject t : st.t("invitationthemes")) {
				cards.add(obj("title", s(t, "title"), "content", s(t, "content"), "picsrc", st.pic(s(t, "pic"))));
			}
			return obj("oid", oid, "ordersuccess", inSlot ? 2 : 1, "notbiztime", inSlot ? 0 : 1,
					"discountinfo", discount < 10 ? "到店享" + discount + "折" : "",
					"requeststr", items.size() > 0 ? payString(st, o) : "", "invitationcardarr", cards);
		});

		// ---- orders ----
		r.put("order/bookorderlist", c -> {
			JsonArray list = new JsonArray();
			List<JsonObject> mine = st.where("orders", "uid", s(c.need(), "uid"));
			Collections.reverse(mine);
			for (JsonObject o : Store.page(mine, c.n("start", 0), c.n("num", 15))) {
				list.add(st.orderView(o));
			}
			return obj("order", list);
		});
		r.put("order/bookorder", c -> {
			JsonObject o = order(st, c);
			return obj("data", st.orderView(o), "commenttip", s(st.biz(s(o, "bid")), "commenttip"));
		});
		r.put("order/cancelbookorder", c -> {
			JsonObject o = order(st, c);
			JsonObject view = st.orderView(o);
			if (s(view, "showcancel").equals("1")) {
				o.addProperty("status", 2);
			} else if (s(view, "shownotdinner").equals("1")) {
				o.addProperty("status", 3);
			} else {
				throw new Fail("该订单不能取消");
			}
			if (i(o, "ispay") == 1) {
				AccountRoutes.credit(st, st.user(s(o, "uid")), d(o, "price"), "退款");
			}
			return obj();
		});
		r.put("order/historylist", c -> {
			Set<String> bids = new LinkedHashSet<String>();
			List<JsonObject> mine = st.where("orders", "uid", s(c.need(), "uid"));
			Collections.reverse(mine);
			for (JsonObject o : mine) {
				bids.add(s(o, "bid"));
			}
			JsonArray data = new JsonArray();
			for (String bid : bids) {
				data.add(obj("remark", "", "biz", st.bizView(st.biz(bid), 0, 0)));
			}
			return obj("data", data);
		});
		r.put("order/pay", c -> {
			JsonObject o = order(st, c);
			if (!s(st.orderView(o), "showpay").equals("1")) {
				throw new Fail("该订单无需支付");
			}
			return obj("oid", s(o, "oid"), "requeststr", payString(st, o));
		});
	}
}
