/*
 * Maps the checked rating radio button to the activity's commentType string: good gives "1", nomal
 * gives "2" and bad gives "3".
 */
package com.fenrirel.activity;

import android.widget.RadioGroup;

import com.fenrirel.R;

class CommentRatingChangeListener implements RadioGroup.OnCheckedChangeListener {

    final NewCommentActivity activity;

    CommentRatingChangeListener(NewCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checkedId matches no case, so commentType keeps its previous value.
        switch (checkedId) {
        case R.id.rb_activity_newcomment_good:
            //设置为good
            activity.commentType = "1";
            break;
        case R.id.rb_activity_newcomment_nomal:
            //设置为nomal
            activity.commentType = "2";
            break;
        case R.id.rb_activity_newcomment_bad:
            //设置为bad
            activity.commentType = "3";
            break;
        }
    }
}
