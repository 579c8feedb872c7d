package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Stands in for the dining backend's web pages that the app opens in WebViews or shares: about,
 * restaurant, food memory, topic, invitation card and red envelope pages, built from stored data.
 */
final class Pages {

	private Pages() {
	}

	/** The HTML of a page path, or null when the path is no page. */
	static String page(Store st, String path, Map<String, String> query) {
		JsonObject fixed = st.find("pages", "path", path);
		if (fixed != null) {
			return html(Store.s(fixed, "title"), Store.s(fixed, "body"));
		}
		String[] p = path.split("/");
		if (p.length < 3 || !p[0].equals("h5")) {
			return null;
		}
		switch (p[1]) {
		case "biz": {
			JsonObject b = st.biz(p[2]);
			return b == null ? null : html(Store.s(b, "name"), esc(Store.s(b, "address")) + "<br>电话 " + esc(Store.s(b, "tel"))
					+ "<br>人均 ￥" + Store.s(b, "bizaveragecost") + "<br>" + esc(Store.s(b, "discountdesc")));
		}
		case "foodmemory": {
			JsonObject fm = st.find("memories", "fmid", p[2]);
			if (fm == null) {
				return null;
			}
			StringBuilder sb = new StringBuilder(esc(Store.s(fm, "preface")));
			for (JsonObject seg : st.segments(p[2])) {
				sb.append("<p>").append(Store.s(seg, "occurtime")).append(" ")
						.append(esc(Store.s(st.biz(Store.s(seg, "bid")), "name"))).append("：")
						.append(esc(Store.s(seg, "description"))).append("</p>");
			}
			return html(Store.s(fm, "name"), sb.toString());
		}
		case "topic": {
			JsonObject t = st.find("topics", "topicid", p[2]);
			if (t == null) {
				return null;
			}
			StringBuilder sb = new StringBuilder(esc(Store.s(t, "recommend")));
			for (JsonElement e : Store.arr(t, "bizlist")) {
				sb.append("<p>").append(esc(Store.s(st.biz(Store.s(e.getAsJsonObject(), "bid")), "name"))).append("：")
						.append(esc(Store.s(e.getAsJsonObject(), "recommend"))).append("</p>");
			}
			return html(Store.s(t, "title"), sb.toString());
		}
		case "invite": {
			JsonObject card = st.find("cards", "id", p[2]);
			if (card == null) {
				return null;
			}
			JsonObject order = st.find("orders", "oid", Store.s(card, "oid"));
			String sex = Store.i(card, "sex") == 1 ? "先生" : Store.i(card, "sex") == 2 ? "女士" : "";
			return html("邀请函", esc(Store.s(card, "truename")) + sex + " 邀请您 "
					+ (order == null ? "" : Store.s(order, "eattime") + " 到 " + esc(Store.s(st.biz(Store.s(order, "bid")), "name")))
					+ " 用餐<br>" + esc(Store.s(card, "content")));
		}
		case "redenvelope": {
			JsonObject re = st.find("redenvelopes", "reid", p[2]);
			if (re == null) {
				return null;
			}
			int left = Store.i(re, "num") - Store.i(re, "opennum");
			if (p.length > 3 && p[3].equals("open") && left > 0) {
				re.addProperty("opennum", String.valueOf(Store.i(re, "opennum") + 1));
				return html("美食红包", "您打开了一个红包！还剩 " + (left - 1) + " 个");
			}
			String info = esc(Store.s(re, "desc")) + "<br>共 " + Store.s(re, "num") + " 个，还剩 " + left + " 个";
			if (p.length > 3 && p[3].equals("share")) {
				return html("美食红包", info + "<br><a href=\"/h5/redenvelope/" + p[2] + "/open\">拆红包</a>");
			}
			return html("美食红包", info + "<br><a href=\"http://m.diningapp.example/redenvelope?reid=" + p[2]
					+ "\">分享给好友</a>");
		}
		default:
			return null;
		}
	}

	static String html(String title, String body) {
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
				+ esc(title) + "</h1>" + body + "</body></html>";
	}

	static String esc(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
