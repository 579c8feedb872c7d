/*
 * Stand-in for ShareSDK's stored sign-in (cn.sharesdk.framework.PlatformDb), which no registry serves:
 * the third-party user id, token, nickname and token expiry that a platform's sign-in leaves.
 */
package cn.sharesdk.framework;

public class PlatformDb {

	String userId;
	String token;
	String userName;
	String expiresTime;

	public String getUserId() {
		return userId;
	}

	public String getToken() {
		return token;
	}

	public String getUserName() {
		return userName;
	}

	/** When the token expires, in milliseconds since 1970, as the callers pass it on: a string. */
	public String getExpiresTime() {
		return expiresTime;
	}
}
