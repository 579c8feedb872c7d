package com.fenrirel.activity;

import static com.fenrirel.activity.BookingSupport.signIn;
import static com.fenrirel.activity.BookingSupport.texts;
import static com.fenrirel.activity.BookingSupport.waitFor;
import static com.fenrirel.activity.HomeSupport.start;
import static org.junit.Assert.*;

import android.content.Intent;

import com.fenrirel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FoodMemoryExploreTest {
	@Test
	public void detail() {
		signIn();
		FoodRecordDetailActivity a = start(FoodRecordDetailActivity.class, new Intent().putExtra("fid", "3001"));
		waitFor(() -> texts().contains("冬天第一顿涮肉"));
		System.out.println("TEXTS " + texts());
	}
	@Test
	public void person() {
		signIn();
		BookingSupport.Result r = new BookingSupport.Result();
		new com.fenrirel.api.UserApi(org.robolectric.RuntimeEnvironment.getApplication(), r).loadUserData("10001");
		waitFor(() -> r.done);
		PersonCenterActivity a = start(PersonCenterActivity.class, new Intent().putExtra("uid", "10003"));
		waitFor(() -> texts().contains("老饕张"));
		System.out.println("TEXTS " + texts());
		a.findViewById(R.id.rb_headver_personcenter_foodmenory).performClick();
		waitFor(() -> texts().contains("周末觅食"));
		System.out.println("TEXTS " + texts());
		a.findViewById(R.id.rb_headver_personcenter_restuant).performClick();
		waitFor(() -> texts().contains("老北京涮肉"));
		System.out.println("TEXTS " + texts());
		a.findViewById(R.id.text_titlebar_personcenteractivity_focus).performClick();
		waitFor(() -> texts().contains("取消关注"));
		a.findViewById(R.id.text_header_personcenter_fancnt).performClick();
		Intent n = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
		System.out.println("NEXT " + n + n.getExtras());
		FollowPersonActivity f = start(FollowPersonActivity.class, n);
		waitFor(() -> texts().contains("阿明"));
		System.out.println("TEXTS " + texts());
	}
}
