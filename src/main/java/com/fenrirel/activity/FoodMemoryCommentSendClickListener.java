/*
 * Sends a new comment on a segment and shows it at once. With network available, it rejects empty
 * input and a reply holding only an "@name" token, then passes the text to the presenter. When a
 * user is logged in on the application, it also builds a local SegmentCommentNode stamped with the
 * current time and puts it at the top of the list. The comment count, the segment's count and
 * hasChanged are updated whether or not a local node was added. Finally the input is cleared, the
 * list is scrolled to the top and the keyboard is hidden.
 */
package com.fenrirel.activity;

import android.view.View;

import com.fenrirel.app.MainApplication;
import com.fenrirel.customview.SlideTip;
import com.fenrirel.models.SegmentComment;
import com.fenrirel.models.SegmentCommentNode;
import com.fenrirel.util.DensityUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

class FoodMemoryCommentSendClickListener implements View.OnClickListener {

    final FoodMemoryCommentActivity activity;

    FoodMemoryCommentSendClickListener(FoodMemoryCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (DensityUtil.isNetworkAvailable(activity)) {
            String comment_s = activity.commentInput.getText().toString().trim();
            if (comment_s.equals("")) {
                new SlideTip(activity, "请填写评论内容！", 1500, activity.getTitleBar()).show().setStyle(1);
            } else {
                // The text is split on single spaces: "@Tom" gives one token and is rejected,
                // "@Tom nice" gives two and is sent, and plain "nice" is one token without "@" and
                // is sent.
                String[] comments = comment_s.split(" ");
                // a reply consisting only of the "@name" prefix has no content
                if (comments.length == 1 && comments[0].startsWith("@")) {
                    new SlideTip(activity, "请填写回复的内容！", 1500, activity.getTitleBar()).show()
                            .setStyle(1);
                } else {
                    activity.presenter.submitSegmentComment(activity.segmentId, comment_s);
                    if (((MainApplication) activity.getApplication()).user != null) {

                        SegmentCommentNode node = new SegmentCommentNode();
                        SegmentComment comment = new SegmentComment();
                        // The text is read from the input again here, before the input is cleared
                        // further down.
                        comment.setContent(activity.commentInput.getText().toString().trim());
                        comment.setFmid(activity.segment.getFmid());
                        comment.setFmsid(activity.segment.getFmsid());
                        // The creation time is formatted as year-month-day with 24-hour hours,
                        // minutes and seconds, in the device's default time zone.
                        comment.setCreatetime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                .format(new Date(System.currentTimeMillis())));
                        node.setUser(((MainApplication) activity.getApplication()).user);
                        node.setComment(comment);
                        activity.commentNodes.add(0, node);
                        activity.commentAdapter.notifyDataSetChanged();
                    }

                    // The pre-increment updates commentCount before it is displayed and before it
                    // is copied into the segment.
                    activity.commentCountText.setText("评论 " + (++activity.commentCount));
                    activity.hasChanged = true;
                    activity.segment.setCommentcnt(activity.commentCount);
                    activity.commentInput.setText("");
                    activity.commentList.setSelection(0);
                    DensityUtil.hideSoftInput(activity, activity.commentInput);
                }
            }
        }
    }

}
