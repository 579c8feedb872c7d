/*
 * Stand-in for Umeng feedback's developer reply (com.umeng.fb.model.DevReply), which no registry
 * serves: a message from the developer in the conversation kept on the device.
 */
package com.umeng.fb.model;

public class DevReply extends Reply {

	/** A developer reply not yet handed to a SyncListener. */
	static final String STATUS_NEW = "new";
	/** A developer reply already handed to a SyncListener. */
	static final String STATUS_READ = "read";

	DevReply(String content, String datetime, String status) {
		super(content, datetime, status);
	}
}
