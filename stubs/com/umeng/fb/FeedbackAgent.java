/*
 * Stand-in for Umeng feedback's agent (com.umeng.fb.FeedbackAgent). Umeng's feedback server cannot
 * be had: the user's contact details and the default conversation are kept on the device, in the
 * SharedPreferences file "umeng_feedback".
 */
package com.umeng.fb;

import android.content.Context;

import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.UserInfo;

import org.json.JSONObject;

public class FeedbackAgent {

	private final Context context;

	public FeedbackAgent(Context context) {
		this.context = context.getApplicationContext();
	}

	/** Stores the user's contact entries as a JSON object under "user_info". */
	public void setUserInfo(UserInfo info) {
		context.getSharedPreferences("umeng_feedback", Context.MODE_PRIVATE).edit()
				.putString("user_info", new JSONObject(info.getContact()).toString()).apply();
	}

	public Conversation getDefaultConversation() {
		return new Conversation(context);
	}
}
