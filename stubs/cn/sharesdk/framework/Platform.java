/*
 * Stand-in for ShareSDK's platform (cn.sharesdk.framework.Platform), which no registry serves. Share
 * and third-party sign-in are outside services: sharing reports completion to the listener, and
 * showUser signs in with the account from the settings (fenrirel.sharesdk.userid, .token, .username,
 * .expires in milliseconds from now) and reports completion. A sign-in is kept per platform name for
 * the life of the program, so a new platform object of the same name sees it.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

public class Platform {

	public static final int ACTION_AUTHORIZING = 1;
	public static final int ACTION_GETTING_FRIEND_LIST = 2;
	public static final int ACTION_FOLLOWING_USER = 3;
	public static final int ACTION_SENDING_DIRECT_MESSAGE = 4;
	public static final int ACTION_TIMELINE = 5;
	public static final int ACTION_USER_INFOR = 6;
	public static final int ACTION_SHARE = 7;

	public static final int SHARE_TEXT = 1;
	public static final int SHARE_WEBPAGE = 4;

	private static final Map<String, PlatformDb> DBS = new HashMap<String, PlatformDb>();

	private final String name;
	private PlatformActionListener listener;
	private boolean sso;

	protected Platform(Context context, String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public PlatformDb getDb() {
		synchronized (DBS) {
			PlatformDb db = DBS.get(name);
			if (db == null) {
				db = new PlatformDb();
				DBS.put(name, db);
			}
			return db;
		}
	}

	/** Whether a sign-in with a token is held. */
	public boolean isValid() {
		return getDb().getToken() != null;
	}

	/** Forgets the sign-in. */
	public void removeAccount() {
		synchronized (DBS) {
			DBS.remove(name);
		}
	}

	/** Whether sign-in may go through the platform's own installed client. */
	public void SSOSetting(boolean enabled) {
		sso = enabled;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	/** Signs in if not yet signed in, then reports the user's details. */
	public void showUser(String account) {
		PlatformDb db = getDb();
		if (!isValid()) {
			db.userId = System.getProperty("fenrirel.sharesdk.userid", "10001");
			db.token = System.getProperty("fenrirel.sharesdk.token", "token-" + name + "-10001");
			db.userName = System.getProperty("fenrirel.sharesdk.username", name + "用户");
			db.expiresTime = String.valueOf(System.currentTimeMillis()
					+ Long.parseLong(System.getProperty("fenrirel.sharesdk.expires", "604800000")));
		}
		if (listener != null) {
			listener.onComplete(this, ACTION_USER_INFOR, new HashMap<String, Object>());
		}
	}

	/** Shares the content; the stand-in's share always goes through. */
	public void share(ShareParams params) {
		if (listener != null) {
			listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
		}
	}

	/** What to share: set through the fields or the setters. */
	public static class ShareParams {

		public String title;
		public String text;
		public String url;
		public String imageUrl;
		public Bitmap imageData;
		public int shareType;

		public void setTitle(String title) {
			this.title = title;
		}

		public void setText(String text) {
			this.text = text;
		}

		public void setShareType(int shareType) {
			this.shareType = shareType;
		}
	}
}
