/*
 * Reads the feedback text and the contact field from FeedBackActivity and blocks an empty
 * submission with a toast. Otherwise it sends the feedback through the Umeng feedback agent. The
 * contact value is stored under the "plain" key of a UserInfo contact map, which is then attached
 * to the agent. The text is added as a user reply to the agent's default conversation, and that
 * conversation is synced.
 */
package com.fenrirel.activity;

import android.view.View;
import android.widget.Toast;

import com.umeng.fb.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

class FeedBackSubmitClickListener implements View.OnClickListener {

    final FeedBackActivity activity;

    FeedBackSubmitClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        String content = activity.contentEdit.getText().toString().trim();
        String contact = activity.contactEdit.getText().toString().trim();

        // Both fields are trimmed first, so input made only of spaces counts as empty and nothing
        // is sent.
        if (content.equals("")) {
            Toast.makeText(activity, "请输入您的反馈信息在提交！", Toast.LENGTH_LONG).show();
        } else {
            UserInfo info = new UserInfo();
            Map<String, String> contctInfos = info.getContact();
            if (contact == null) {
                contctInfos = new HashMap<String, String>();
            }
            contctInfos.put("plain", contact);
            info.setContact(contctInfos);
            activity.feedbackAgent.setUserInfo(info);
            // The user info is set on the agent before the conversation is fetched, given the
            // reply and synced, and the conversation is kept on the activity.
            activity.conversation = activity.feedbackAgent.getDefaultConversation();
            activity.conversation.addUserReply(content);
            activity.conversation.sync(activity);
        }

    }

}
