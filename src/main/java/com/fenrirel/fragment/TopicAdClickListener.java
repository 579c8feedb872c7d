/*
 * Click handler for one topic tile. It opens TopicListActivity and passes the tile's TopicAd
 * along.
 */
package com.fenrirel.fragment;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.fenrirel.activity.TopicListActivity;
import com.fenrirel.models.TopicAd;

class TopicAdClickListener implements OnClickListener {
    private final TopicAd topicAd;
    final HomeBookFragment fragment;

    TopicAdClickListener(HomeBookFragment homeBookFragment, TopicAd topicAd) {
        this.fragment = homeBookFragment;
        this.topicAd = topicAd;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.fragment.getActivity(), TopicListActivity.class);
        // This putExtra overload compiles only because TopicAd is Serializable or Parcelable; the
        // receiver must read it back under the key "topic".
        intent.putExtra("topic", this.topicAd);
        this.fragment.startActivity(intent);
    }
}
