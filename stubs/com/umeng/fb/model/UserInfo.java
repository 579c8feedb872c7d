/*
 * Stand-in for Umeng feedback's user details (com.umeng.fb.model.UserInfo), which no registry serves:
 * the user's contact entries, by kind.
 */
package com.umeng.fb.model;

import java.util.HashMap;
import java.util.Map;

public class UserInfo {

	private Map<String, String> contact = new HashMap<String, String>();

	public Map<String, String> getContact() {
		return contact;
	}

	public void setContact(Map<String, String> contact) {
		this.contact = contact;
	}
}
