/*
 * Stand-in for Umeng feedback's reply (com.umeng.fb.model.Reply), which no registry serves: one
 * message of a feedback conversation, with its date and its sending status.
 */
package com.umeng.fb.model;

public class Reply {

	/** A user reply kept on the device, not yet sent. */
	static final String STATUS_NOT_SENT = "not_sent";
	/** A user reply reported as sent by a sync. */
	static final String STATUS_SENT = "sent";

	final String content;
	final String datetime;
	String status;

	Reply(String content, String datetime, String status) {
		this.content = content;
		this.datetime = datetime;
		this.status = status;
	}

	public String getContent() {
		return content;
	}

	public String getDatetime() {
		return datetime;
	}

	public String getStatus() {
		return status;
	}
}
