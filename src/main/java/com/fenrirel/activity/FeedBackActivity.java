/*
 * Feedback screen built on the Umeng feedback SDK. initData creates the FeedbackAgent, and
 * FeedBackSubmitClickListener sends the text using the package-private edit fields and
 * conversation. As a SyncListener, this class shows the first developer reply as a toast. It also
 * clears both fields and closes the screen once a user reply has been sent.
 */
package com.fenrirel.activity;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrirel.R;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.Conversation.SyncListener;
import com.umeng.fb.model.DevReply;
import com.umeng.fb.model.Reply;

import java.util.List;

/**
 * 意见反馈界面
 */
public class FeedBackActivity extends BaseActivity implements SyncListener {
	private LinearLayout backLayout;
	EditText contentEdit;
	EditText contactEdit;
	FeedbackAgent feedbackAgent;
	private TextView submitButton;
	Conversation conversation;

	@Override
	public void onReceiveDevReply(List<DevReply> replies) {
		// Only the first reply is shown, as its content, time and status joined together. 1500 is
		// passed as the toast duration argument.
		if (replies.size() > 0) {
			Toast.makeText(
					FeedBackActivity.this,
					replies.get(0).getContent() + replies.get(0).getDatetime()
							+ replies.get(0).getStatus(), 1500).show();
		}

	}

	@Override
	public void onSendUserReply(List<Reply> replies) {
		// Runs after the user's reply is sent. The fields are emptied and the screen closes.
		contentEdit.setText("");
		contactEdit.setText("");
		finish();
	}

	@Override
	public void initViews() {
		inflateContent(R.layout.activity_feedback);
		setTitleBarLayout(R.layout.titlebar_activity_feedback);
		backLayout = (LinearLayout) findViewById(R.id.linear_title_feedback_back);
		contentEdit = (EditText) findViewById(R.id.EditText_Content);
		contactEdit = (EditText) findViewById(R.id.EditText_Contact);
		submitButton = (TextView) findViewById(R.id.submit_feedback);
	}

	@Override
	public void initData() {
		feedbackAgent = new FeedbackAgent(this);
	}

	@Override
	public void bindData() {

	}

	@Override
	public void bindListeners() {
		backLayout.setOnClickListener(new FeedBackBackClickListener(this));
		submitButton.setOnClickListener(new FeedBackSubmitClickListener(this));
	}
}
