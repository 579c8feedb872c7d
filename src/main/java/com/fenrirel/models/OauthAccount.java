/*
 * Holds one third-party account binding as five string fields, which are filled and read only
 * through plain setters and getters with no checks or parsing. It implements Serializable so
 * instances can be written out and read back, and toString joins every field into one line.
 */
package com.fenrirel.models;

import java.io.Serializable;

/**
 * ClassName: OauthAccount Description: 第三方账号信息
 * 
 * 
 */
public class OauthAccount implements Serializable {

	/**
	 * Fixed serialization id; changing it makes instances serialized under the old value fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 960496363855571601L;
	/**
	 * Kept as raw text; nothing here parses it or compares it as a date.
	 */
	private String expiredate;
	private String oauthtoken;
	private String oauthuid;
	private String oauthunick;
	private String olsid;

	/**
	 * 获取到期时间
	 * 
	 * @return
	 */
	public String getExpiredate() {
		return expiredate;
	}

	/**
	 * 获取第三方账号授权token
	 * 
	 * @return
	 */
	public String getOauthtoken() {
		return oauthtoken;
	}

	/**
	 * 获取第三方账号id
	 * 
	 * @return
	 */
	public String getOauthuid() {
		return oauthuid;
	}

	/**
	 * 获取第三方账号授权昵称
	 * 
	 * @return
	 */
	public String getOauthunick() {
		return oauthunick;
	}

	/**
	 * 获取美食家登陆id
	 * 
	 * @return
	 */
	public String getOlsid() {
		return olsid;
	}

	/**
	 * 设置到期时间
	 * 
	 * @param expiredate
	 */
	public void setExpiredate(String expiredate) {
		this.expiredate = expiredate;
	}

	/**
	 * 设置第三方账号授权token
	 * 
	 * @param oauthtoken
	 */
	public void setOauthtoken(String oauthtoken) {
		this.oauthtoken = oauthtoken;
	}

	/**
	 * 设置第三方账号id
	 * 
	 * @param oauthuid
	 */
	public void setOauthuid(String oauthuid) {
		this.oauthuid = oauthuid;
	}

	/**
	 * 设置第三方账号授权昵称
	 * 
	 * @param oauthunick
	 */
	public void setOauthunick(String oauthunick) {
		this.oauthunick = oauthunick;
	}

	/**
	 * 设置美食家登陆id
	 * 
	 * @param olsid
	 */
	public void setOlsid(String olsid) {
		this.olsid = olsid;
	}

	/**
	 * Lists the fields in a different order from their declarations, oauthuid first and expiredate
	 * last, and prints any unset field as null.
	 */
	@Override
	public String toString() {
		return "OauthAccount [oauthuid=" + oauthuid + ", oauthunick="
				+ oauthunick + ", oauthtoken=" + oauthtoken + ", olsid="
				+ olsid + ", expiredate=" + expiredate + "]";
	}

}
