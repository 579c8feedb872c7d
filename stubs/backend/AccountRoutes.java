package backend;

import static backend.Store.obj;
import static backend.Store.s;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the dining backend's account, SNS, withdraw, red-envelope and invitation-card
 * endpoints: users, sessions, SMS codes, third-party bindings, follows and feeds.
 */
final class AccountRoutes {

	private AccountRoutes() {
	}

	static String hash(String password) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("SHA-256").digest(("fenrirel:" + password).getBytes(StandardCharsets.UTF_8))) {
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Opens a session for a user: {uid, sessionid, pushtoken}. */
	static JsonObject session(Store st, JsonObject user) {
		String sid = BackendServer.token();
		st.sessions.put(sid, obj("uid", s(user, "uid"), "sessionid", sid, "createtime", Store.now()));
		return obj("uid", s(user, "uid"), "sessionid", sid, "pushtoken", "u_" + s(user, "uid"));
	}

	/** Checks an SMS code of a type for a phone; a good code is used up. */
	static void checkCode(Store st, String mobile, String type, String code) {
		for (JsonObject c : st.where("codes", "mobile", mobile)) {
			if (s(c, "type").equals(type) && s(c, "code").equals(code) && Store.i(c, "used") == 0
					&& Long.parseLong(s(c, "expires")) > System.currentTimeMillis()) {
				c.addProperty("used", 1);
				return;
			}
		}
		throw new Fail("验证码错误");
	}

	static JsonObject byPhone(Store st, String phone) {
		return phone.isEmpty() ? null : st.find("users", "phone", phone);
	}

	static JsonObject newUser(Store st, String phone, String nick, String passwd) {
		if (byPhone(st, phone) != null) {
			throw new Fail("该手机号已注册");
		}
		if (nick.isEmpty() || passwd.isEmpty()) {
			throw new Fail("昵称和密码不能为空");
		}
		JsonArray validated = new JsonArray();
		validated.add(phone);
		return st.add("users", obj("uid", Integer.parseInt(st.nextId("users", "uid", 10001)), "phone", phone, "nick", nick,
				"passwdhash", hash(passwd), "sex", 0, "pic", "", "balance", 0, "clearbalance", 0, "gourmet", 0,
				"createtime", Store.now(), "validated", validated));
	}

	static JsonObject checkPassword(Store st, String name, String passwd) {
		JsonObject u = byPhone(st, name);
		if (u == null) {
			u = st.find("users", "nick", name);
		}
		if (u == null || !s(u, "passwdhash").equals(hash(passwd))) {
			throw new Fail("用户名或密码错误");
		}
		return u;
	}

	static JsonObject oauth(Store st, String olsid, String oauthuid) {
		for (JsonObject o : st.where("oauth", "olsid", olsid)) {
			if (s(o, "oauthuid").equals(oauthuid)) {
				return o;
			}
		}
		return null;
	}

	/** Binds a third-party account to a user; fails when it is bound to someone else. */
	static void bind(Store st, JsonObject user, Call c) {
		JsonObject o = oauth(st, c.p("olsid"), c.p("oauthuid"));
		if (o != null && !s(o, "uid").equals(s(user, "uid"))) {
			throw new Fail("该账号已绑定其他用户");
		}
		if (o == null) {
			o = st.add("oauth", obj("uid", s(user, "uid"), "olsid", c.p("olsid"), "oauthuid", c.p("oauthuid")));
		}
		for (String k : new String[] { "oauthtoken", "oauthunick", "expiredate", "refreshtoken" }) {
			o.addProperty(k, c.p(k));
		}
	}

	/** The users a list of follow edges names, with the viewer's relation to each. */
	static JsonArray relations(Store st, List<String> uids, Call c) {
		JsonArray out = new JsonArray();
		for (String uid : Store.page(uids, c.n("start", 0), c.n("num", 20))) {
			out.add(obj("user", st.userView(st.user(uid), c.user), "reverse", st.reverse(c.user, uid)));
		}
		return out;
	}

	static JsonObject envelopeView(Store st, JsonObject re) {
		String url = "http://" + st.host + "/h5/redenvelope/" + s(re, "reid");
		return obj("reid", s(re, "reid"), "oid", s(re, "oid"), "num", s(re, "num"), "opennum", s(re, "opennum"),
				"money", Store.d(re, "money"), "isrebate", s(re, "isrebate"), "expiredate", s(re, "expiredate"),
				"desc", s(re, "desc"), "wapurl", url, "shareurl", url + "/share");
	}

	static void register(BackendServer server) {
		Store st = server.store;
		Map<String, BackendServer.Route> r = server.routes;
		for (JsonObject u : st.t("users")) {
			if (u.has("passwd")) {
				u.addProperty("passwdhash", hash(s(u, "passwd")));
				u.remove("passwd");
			}
		}

		r.put("getauthcode", c -> {
			String mobile = c.p("mobile"), type = c.p("type");
			if (!mobile.matches("1\\d{10}")) {
				throw new Fail("请输入正确的手机号");
			}
			if ((type.equals("2") || type.equals("6")) && byPhone(st, mobile) == null) {
				throw new Fail("该手机号尚未注册");
			}
			for (JsonObject old : st.where("codes", "mobile", mobile)) {
				if (s(old, "type").equals(type) && Long.parseLong(s(old, "sent")) > System.currentTimeMillis() - 60000) {
					throw new Fail("验证码已发送，请稍后再试");
				}
			}
			String code = String.format("%06d", BackendServer.RANDOM.nextInt(1000000));
			long now = System.currentTimeMillis();
			st.add("codes", obj("mobile", mobile, "type", type, "code", code, "sent", String.valueOf(now),
					"expires", String.valueOf(now + 600000), "used", 0));
			Sms.send(mobile, code);
			return obj("msg", "验证码已发送");
		});
		r.put("checkauthcode", c -> {
			try {
				checkCode(st, c.p("phone"), "3", c.p("code"));
			} catch (Fail f) {
				return obj("validate", "0");
			}
			if (c.user != null && !Store.strings(c.user, "validated").contains(c.p("phone"))) {
				c.user.getAsJsonArray("validated").add(c.p("phone"));
			}
			return obj("validate", "1");
		});
		r.put("register", c -> {
			if (byPhone(st, c.p("phone")) != null) {
				throw new Fail("该手机号已注册");
			}
			checkCode(st, c.p("phone"), "1", c.p("code"));
			JsonObject reply = session(st, newUser(st, c.p("phone"), c.p("nick"), c.p("passwd")));
			reply.addProperty("msg", "注册成功");
			return reply;
		});
		r.put("login", c -> {
			JsonObject u;
			if (c.p("olsid").equals("0") || c.p("olsid").isEmpty()) {
				u = checkPassword(st, c.p("name"), c.p("passwd"));
			} else {
				JsonObject o = oauth(st, c.p("olsid"), c.p("name"));
				if (o == null) {
					throw new Fail("该账号尚未绑定，请先注册或绑定");
				}
				o.addProperty("oauthtoken", c.p("passwd"));
				u = st.user(s(o, "uid"));
			}
			JsonObject reply = session(st, u);
			reply.addProperty("msg", "登录成功");
			return reply;
		});
		r.put("logout", c -> {
			c.need();
			st.sessions.remove(c.sessionid);
			return obj("pushtoken", "foodapp");
		});
		r.put("registerbindoauth", c -> {
			if (oauth(st, c.p("olsid"), c.p("oauthuid")) != null) {
				throw new Fail("该账号已绑定其他用户");
			}
			if (byPhone(st, c.p("mobile")) != null) {
				throw new Fail("该手机号已注册");
			}
			checkCode(st, c.p("mobile"), "1", c.p("authcode"));
			JsonObject u = newUser(st, c.p("mobile"), c.p("nick"), c.p("passwd"));
			bind(st, u, c);
			return session(st, u);
		});
		r.put("loginbindoauth", c -> {
			JsonObject u = checkPassword(st, c.p("username"), c.p("passwd"));
			bind(st, u, c);
			return session(st, u);
		});
		r.put("bindoauth", c -> {
			bind(st, c.need(), c);
			return obj("msg", "绑定成功");
		});
		r.put("loginunbindoauth", c -> {
			JsonObject u = c.need();
			JsonObject o = oauth(st, c.p("olsid"), c.p("oauthuid"));
			if (o == null || !s(o, "uid").equals(s(u, "uid"))) {
				throw new Fail("该账号未绑定");
			}
			st.t("oauth").remove(o);
			return obj();
		});
		r.put("resetpasswd", c -> {
			JsonObject u = byPhone(st, c.p("mobile"));
			if (u == null) {
				throw new Fail("该手机号尚未注册");
			}
			checkCode(st, c.p("mobile"), "2", c.p("authcode"));
			u.addProperty("passwdhash", hash(c.p("newpasswd")));
			st.sessions.values().removeIf(sess -> s(sess, "uid").equals(s(u, "uid")));
			return obj("msg", "密码已重置");
		});
		r.put("updatepasswd", c -> {
			JsonObject u = c.need();
			if (!s(u, "passwdhash").equals(hash(c.p("oldpasswd")))) {
				throw new Fail("原密码错误");
			}
			u.addProperty("passwdhash", hash(c.p("newpasswd")));
			return obj();
		});
		r.put("updateprofile", c -> {
			JsonObject u = c.need();
			if (!c.p("picsrc").isEmpty() && !st.images.containsKey(c.p("picsrc"))) {
				throw new Fail("图片不存在");
			}
			if (!c.p("nick").isEmpty()) {
				u.addProperty("nick", c.p("nick"));
			}
			if (!c.p("sex").isEmpty()) {
				u.addProperty("sex", c.n("sex", 0));
			}
			if (!c.p("picsrc").isEmpty()) {
				u.addProperty("pic", c.p("picsrc"));
			}
			return obj();
		});
		r.put("bindmobile", c -> {
			JsonObject u = c.need();
			JsonObject other = byPhone(st, c.p("mobile"));
			if (other != null && other != u) {
				throw new Fail("该手机号已被绑定");
			}
			checkCode(st, c.p("mobile"), "3", c.p("authcode"));
			u.addProperty("phone", c.p("mobile"));
			u.getAsJsonArray("validated").add(c.p("mobile"));
			return obj();
		});
		r.put("phoneexist", c -> obj("isexist", byPhone(st, c.p("phone")) != null ? "1" : "0"));
		r.put("getprofile", c -> {
			JsonObject u = c.need();
			String phone = s(u, "phone");
			JsonArray data = new JsonArray();
			for (JsonObject o : st.where("oauth", "uid", s(u, "uid"))) {
				data.add(obj("olsid", s(o, "olsid"), "oauthuid", s(o, "oauthuid"), "oauthtoken", s(o, "oauthtoken"),
						"oauthunick", s(o, "oauthunick"), "expiredate", s(o, "expiredate")));
			}
			return obj("balance", Store.money(Store.d(u, "balance")), "clearbalance", Store.money(Store.d(u, "clearbalance")),
					"minwithdrawmoney", s(st.find("config", "key", "minwithdrawmoney"), "value"),
					"phone", phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone,
					"realphone", phone, "data", data);
		});

		// ---- SNS ----
		r.put("sns/user", c -> {
			String uid = c.p("uid").isEmpty() ? c.uid() : c.p("uid");
			JsonObject u = st.user(uid);
			if (u == null) {
				throw new Fail("用户不存在");
			}
			boolean self = uid.equals(c.uid());
			int followusers = st.count("follows", "uid", uid), followbizs = st.count("bizfollows", "uid", uid);
			int flowers = 0;
			for (JsonObject fm : st.where("memories", "uid", uid)) {
				for (JsonObject seg : st.segments(s(fm, "fmid"))) {
					flowers += st.count("seglikes", "fmsid", s(seg, "fmsid"));
				}
			}
			JsonArray feeds = new JsonArray();
			List<JsonObject> own = st.where("feeds", "uid", uid);
			Collections.reverse(own);
			for (JsonObject f : Store.page(own, 0, 10)) {
				feeds.add(st.feedView(f));
			}
			int envelopes = st.count("redenvelopes", "uid", uid);
			return obj("user", st.userView(u, c.user),
					"userstat", obj("uid", Integer.parseInt(uid), "fancnt", st.count("follows", "followuid", uid),
							"likefoodmemorycnt", st.count("storylikes", "uid", uid), "followusercnt", followusers,
							"followbizcnt", followbizs, "flowercnt", flowers, "followcnt", followusers + followbizs),
					"balance", self ? Store.money(Store.d(u, "balance")) : "0",
					"bookordercnt", self ? st.count("orders", "uid", uid) : 0, "followcnt", followusers,
					"reverse", st.reverse(c.user, uid), "redenvelopecnt", String.valueOf(self ? envelopes : 0),
					"feedlist", feeds);
		});
		r.put("sns/followuser", c -> {
			JsonObject u = c.need();
			String target = c.p("followuid");
			if (st.user(target) == null) {
				throw new Fail("用户不存在");
			}
			if (target.equals(c.uid())) {
				throw new Fail("不能关注自己");
			}
			boolean following = st.follows(c.uid(), target);
			if (c.p("action").equals("1") && !following) {
				st.add("follows", obj("uid", c.uid(), "followuid", target, "createtime", Store.now()));
			} else if (c.p("action").equals("2")) {
				st.t("follows").removeIf(f -> s(f, "uid").equals(c.uid()) && s(f, "followuid").equals(target));
			}
			return obj("reverse", String.valueOf(st.reverse(u, target)));
		});
		r.put("sns/myfollowuserlist", c -> {
			List<String> uids = new ArrayList<String>();
			for (JsonObject f : st.where("follows", "uid", c.p("uid").isEmpty() ? c.uid() : c.p("uid"))) {
				uids.add(0, s(f, "followuid"));
			}
			return obj("followuser", relations(st, uids, c));
		});
		r.put("sns/myfanuserlist", c -> {
			List<String> uids = new ArrayList<String>();
			for (JsonObject f : st.where("follows", "followuid", c.p("uid").isEmpty() ? c.uid() : c.p("uid"))) {
				uids.add(0, s(f, "uid"));
			}
			return obj("fans", relations(st, uids, c));
		});
		r.put("sns/myfollowuserfeed", c -> {
			String uid = c.p("uid").isEmpty() || c.p("uid").equals("0") ? s(c.need(), "uid") : c.p("uid");
			List<String> types = List.of(c.p("types").isEmpty() ? new String[0] : c.p("types").split(","));
			List<JsonObject> events = new ArrayList<JsonObject>();
			for (JsonObject f : st.t("feeds")) {
				String actor = s(f, "uid");
				if ((actor.equals(uid) || !c.p("justme").equals("1") && st.follows(uid, actor))
						&& (types.isEmpty() || types.contains(s(f, "type")))) {
					events.add(0, f);
				}
			}
			JsonArray data = new JsonArray();
			for (JsonObject f : Store.page(events, c.n("start", 0), c.n("num", 20))) {
				data.add(obj("user", st.userView(st.user(s(f, "uid")), c.user), "userfeed", st.feedView(f)));
			}
			return obj("data", data);
		});
		r.put("sns/multiphoneexist", c -> {
			JsonArray data = new JsonArray();
			for (String phone : c.p("phones").split(",")) {
				JsonObject u = byPhone(st, phone.trim());
				data.add(u == null ? obj("phone", phone, "name", "", "isexist", "0", "reverse", "0", "uid", "")
						: obj("phone", phone, "name", s(u, "nick"), "isexist", "1",
								"reverse", String.valueOf(st.reverse(c.user, s(u, "uid"))), "uid", s(u, "uid")));
			}
			return obj("data", data);
		});

		// ---- money ----
		r.put("dowithdraw", c -> {
			JsonObject u = c.need();
			JsonObject session = st.sessions.get(c.sessionid);
			String captcha = s(session, "captcha");
			session.remove("captcha");
			if (captcha.isEmpty() || !captcha.equalsIgnoreCase(c.p("captchacode"))) {
				throw new Fail("图形验证码错误");
			}
			checkCode(st, s(u, "phone"), "6", c.p("authcode"));
			double money = c.d("money"), min = Store.d(st.find("config", "key", "minwithdrawmoney"), "value");
			if (money < min || money > Store.d(u, "clearbalance")) {
				throw new Fail("提现金额须在" + Store.money(min) + "元到可提现余额之间");
			}
			if (c.p("cardno").isEmpty() || c.p("cardholder").isEmpty()) {
				throw new Fail("请填写支付宝账号和姓名");
			}
			u.addProperty("balance", Store.d(u, "balance") - money);
			u.addProperty("clearbalance", Store.d(u, "clearbalance") - money);
			st.add("records", obj("id", st.nextId("records", "id", 1), "uid", s(u, "uid"), "amount", Store.money(money),
					"reason", "提现", "status", 0, "statusdesc", "处理中", "usercardno", c.p("cardno"),
					"cardholder", c.p("cardholder"), "createtime", Store.now()));
			return obj();
		});
		r.put("withdrawlist", c -> {
			List<JsonObject> rows = st.where("records", "uid", s(c.need(), "uid"));
			Collections.reverse(rows);
			JsonArray data = new JsonArray();
			for (JsonObject row : Store.page(rows, c.n("start", 0), c.n("num", 15))) {
				data.add(obj("amount", s(row, "amount"), "createtime", s(row, "createtime"), "reason", s(row, "reason"),
						"status", Store.i(row, "status"), "statusdesc", s(row, "statusdesc"), "usercardno", s(row, "usercardno")));
			}
			return obj("data", data);
		});
		r.put("myredenvelope", c -> {
			List<JsonObject> rows = st.where("redenvelopes", "uid", s(c.need(), "uid"));
			Collections.reverse(rows);
			JsonArray data = new JsonArray();
			for (JsonObject re : Store.page(rows, c.n("start", 0), c.n("num", 10))) {
				data.add(envelopeView(st, re));
			}
			return obj("data", data);
		});
		r.put("redenvelope", c -> {
			c.need();
			JsonObject re = st.find("redenvelopes", "reid", c.p("reid"));
			if (re == null) {
				throw new Fail("红包不存在");
			}
			return obj("data", envelopeView(st, re));
		});
		r.put("submitinvitationcard", c -> {
			JsonObject u = c.need();
			String id = st.nextId("cards", "id", 1);
			st.add("cards", obj("id", id, "oid", c.p("oid"), "uid", s(u, "uid"), "truename", c.p("truename"),
					"sex", c.p("sex"), "pic", c.p("picsrc"), "content", c.p("content"), "createtime", Store.now()));
			return obj("url", "http://" + st.host + "/h5/invite/" + id);
		});
	}

	/** Credits a user's balance with an account record (rebates, refunds). */
	static void credit(Store st, JsonObject u, double money, String reason) {
		u.addProperty("balance", Store.d(u, "balance") + money);
		u.addProperty("clearbalance", Store.d(u, "clearbalance") + money);
		st.add("records", obj("id", st.nextId("records", "id", 1), "uid", s(u, "uid"), "amount", Store.money(money),
				"reason", reason, "status", 1, "statusdesc", "+", "usercardno", "", "cardholder", "",
				"createtime", Store.now()));
	}

	/** Creates a red envelope for an order: a rebate of the restaurant's ratio, credited at once. */
	static void envelope(Store st, JsonObject order, String desc) {
		JsonObject b = st.biz(s(order, "bid"));
		double money = Math.round(100 * Store.d(order, "price") * Store.d(b, "rebateratio")) / 100.0;
		st.add("redenvelopes", obj("reid", st.nextId("redenvelopes", "reid", 9001), "uid", s(order, "uid"),
				"oid", s(order, "oid"), "num", "10", "opennum", "0", "money", money, "isrebate", money > 0 ? "1" : "0",
				"expiredate", LocalDate.now().plusDays(30).toString(), "desc", desc, "createtime", Store.now()));
		if (money > 0) {
			credit(st, st.user(s(order, "uid")), money, "返利");
		}
	}
}
