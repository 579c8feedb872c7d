/*
 * Stand-in for Umeng feedback's conversation (com.umeng.fb.model.Conversation). Umeng's feedback
 * server cannot be had, so the conversation is kept on the device, in the SharedPreferences file
 * "umeng_feedback" as a JSON array of replies. sync() marks the user's unsent replies as sent and,
 * on the main thread, hands the SyncListener the developer replies not yet seen (any stored in the
 * same array with "type":"dev_reply") and the replies it sent.
 */
package com.umeng.fb.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Conversation {

	/** Told what a sync sent and received. */
	public interface SyncListener {
		void onReceiveDevReply(List<DevReply> replies);

		void onSendUserReply(List<Reply> replies);
	}

	static final String PREFS = "umeng_feedback";
	private static final String KEY = "conversation";
	private static final String TYPE_USER = "user_reply";
	private static final String TYPE_DEV = "dev_reply";

	private final SharedPreferences prefs;

	public Conversation(Context context) {
		prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	/** Keeps the user's reply, dated now, until the next sync sends it. */
	public void addUserReply(String content) {
		List<Reply> replies = load();
		String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
		replies.add(new Reply(content, now, Reply.STATUS_NOT_SENT));
		save(replies);
	}

	/** Sends the unsent user replies and collects the unseen developer replies. */
	public void sync(final SyncListener listener) {
		List<Reply> replies = load();
		final List<DevReply> received = new ArrayList<DevReply>();
		final List<Reply> sent = new ArrayList<Reply>();
		for (Reply reply : replies) {
			if (reply instanceof DevReply) {
				if (DevReply.STATUS_NEW.equals(reply.status)) {
					reply.status = DevReply.STATUS_READ;
					received.add((DevReply) reply);
				}
			} else if (Reply.STATUS_NOT_SENT.equals(reply.status)) {
				reply.status = Reply.STATUS_SENT;
				sent.add(reply);
			}
		}
		save(replies);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onReceiveDevReply(received);
				listener.onSendUserReply(sent);
			}
		});
	}

	private List<Reply> load() {
		List<Reply> replies = new ArrayList<Reply>();
		try {
			JSONArray array = new JSONArray(prefs.getString(KEY, "[]"));
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				String content = item.getString("content");
				String datetime = item.getString("datetime");
				String status = item.getString("status");
				if (TYPE_DEV.equals(item.optString("type"))) {
					replies.add(new DevReply(content, datetime, status));
				} else {
					replies.add(new Reply(content, datetime, status));
				}
			}
		} catch (JSONException e) {
			throw new IllegalStateException("unreadable feedback conversation", e);
		}
		return replies;
	}

	private void save(List<Reply> replies) {
		JSONArray array = new JSONArray();
		try {
			for (Reply reply : replies) {
				JSONObject item = new JSONObject();
				item.put("type", reply instanceof DevReply ? TYPE_DEV : TYPE_USER);
				item.put("content", reply.content);
				item.put("datetime", reply.datetime);
				item.put("status", reply.status);
				array.put(item);
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		prefs.edit().putString(KEY, array.toString()).apply();
	}
}
