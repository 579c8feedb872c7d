package com.fenrirel.activity;

import static com.fenrirel.activity.HomeSupport.next;
import static com.fenrirel.activity.HomeSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fenrirel.models.TopicAd;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TopicListActivityTest {

	/** J15: a topic slot's screen lists the topic's restaurants with their distance, and a row opens the restaurant. */
	@Test
	public void listsTheTopicsRestaurantsAndOpensOne() {
		TopicAd topic = new Gson().fromJson("{\"topicid\":11,\"title\":\"涮肉专题\"}", TopicAd.class);
		TopicListActivity activity = HomeSupport.start(TopicListActivity.class, new Intent().putExtra("topic", topic));
		HomeSupport.waitFor(() -> activity.listView.getAdapter().getCount() == activity.listView.getHeaderViewsCount() + 2);
		String shown = texts(activity);
		assertTrue(shown, shown.contains("本期推荐京城涮肉老字号") && shown.contains("老北京涮肉") && shown.contains("这家羊肉最好"));
		// the fix in central Beijing is about 1.4 km from restaurant 501
		assertTrue(activity.bizList.get(0).getBiz().getDis(), Double.parseDouble(activity.bizList.get(0).getBiz().getDis()) > 0);

		activity.listView.performItemClick(null, activity.listView.getHeaderViewsCount(), 0);
		Intent detail = next(activity);
		assertEquals(RestuantDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("501", detail.getStringExtra("bid"));
		assertEquals("这家羊肉最好", detail.getStringExtra("recommendReason"));
	}
}
