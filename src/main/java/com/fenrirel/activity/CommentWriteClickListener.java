/*
 * Click handler that opens NewCommentActivity for the activity's current biz and expects a result
 * back under request code 16675.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenrirel.util.DensityUtil;

class CommentWriteClickListener implements View.OnClickListener {

    final MoreCommentActivity activity;

    CommentWriteClickListener(MoreCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // checkLogin decides whether the tap may continue, and on false nothing happens here. Even
        // when it returns true, no screen opens until biz has been loaded.
        boolean hasLogin = DensityUtil.checkLogin(activity,1);
        if (hasLogin==false){
            return;
        }
        if (activity.biz!=null) {
            Intent intent = new Intent(activity, NewCommentActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("biz", activity.biz);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 16675);
        }
    }
}
