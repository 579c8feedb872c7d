package com.fenrirel.activity;

import static com.fenrirel.testing.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.api.BizApi;
import com.fenrirel.api.LocalDatabase;
import com.fenrirel.api.UserApi;
import com.fenrirel.models.FeedListItem;
import com.fenrirel.testing.Backend;
import com.fenrirel.util.PrefUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Favourites, a liked memory among them, a user's page, fans, friends from the contacts. */
@RunWith(RobolectricTestRunner.class)
public class PeopleTest {

	@Rule
	public final OwnRequests requests = new OwnRequests();

	/** Presses the confirm button of the dialog on screen. */
	static void confirm(String message) {
		assertTrue(shown(message));
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
	}

	@Test
	public void aLikedMemoryAndAFollowedRestaurantAreMyFavouritesUntilUnfollowed() {
		signIn();
		FoodRecordDetailActivity detail = start(FoodRecordDetailActivity.class, new Intent().putExtra("fid", "3002"));
		waitFor(() -> texts().contains("周末觅食"));
		for (int click = 0; click < 3; click++) {
			detail.findViewById(R.id.img_titlebar_foodrecorddetail_like).performClick();
			waitFor(() -> openUrls().isEmpty());
		}
		detail.finish();
		assertTrue(shadowOf(detail).getResultIntent().getBooleanExtra("isFavorite", false));
		Result feed = new Result();
		new UserApi(detail, feed).loadUserFeed(PrefUtils.getString("uid", ""), 0, 20, true, true, false);
		waitFor(() -> feed.done);
		int likes = 0;
		for (FeedListItem item : (List<FeedListItem>) feed.data) {
			likes += item.getUserfeed().getType().equals("9") && item.getUserfeed().getRelationid().equals("3002") ? 1 : 0;
		}
		assertEquals(1, likes);

		Result followed = new Result();
		new BizApi(RuntimeEnvironment.getApplication(), followed).postBizAction("505", "1", "follow");
		waitFor(() -> followed.done);

		MyCollectAcitivity mine = start(MyCollectAcitivity.class, new Intent());
		AdapterView<?> bizs = mine.findViewById(R.id.listview_activity_mybizfavorite);
		waitFor(() -> row(bizs, "海鲜大咖") != null && row(bizs, "小城面馆") != null);
		View biz = row(bizs, "小城面馆");
		bizs.getOnItemLongClickListener().onItemLongClick(bizs, biz, bizs.getPositionForView(biz), 0);
		confirm("确定取消关注  小城面馆?");
		waitFor(() -> !texts().contains("小城面馆"));
		mine.findViewById(R.id.rb_titlebar_foodrecords_rb).performClick();
		waitFor(() -> mine.findViewById(R.id.listview_activity_myfoodmemoryfavorite) != null
				&& row(mine.findViewById(R.id.listview_activity_myfoodmemoryfavorite), "周末觅食") != null);
	}

	@Test
	public void aUsersPageFollowsAndUnfollowsAndListsTheFans() {
		Backend.start();
		ActivityController<PersonCenterActivity> opened = Robolectric.buildActivity(PersonCenterActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), PersonCenterActivity.class).putExtra("uid", "10003")).setup();
		PersonCenterActivity page = opened.get();
		TextView follow = page.findViewById(R.id.text_titlebar_personcenteractivity_focus);
		waitFor(() -> texts().contains("老饕张") && texts().contains("关注  1"));
		follow.performClick();
		assertEquals(LoginActivity.class.getName(), next(page).getComponent().getClassName());
		signIn(PHONE);
		opened.pause().resume();
		waitFor(() -> openUrls().isEmpty());
		assertTrue(texts().contains("老饕张") && !texts().contains("阿明"));
		page.findViewById(R.id.rb_headver_personcenter_foodmenory).performClick();
		waitFor(() -> texts().contains("周末觅食"));
		follow.performClick();
		waitFor(() -> follow.getText().equals("取消关注") && texts().contains("粉丝  1"));

		page.findViewById(R.id.text_header_personcenter_fancnt).performClick();
		FollowPersonActivity fans = start(FollowPersonActivity.class, next(page));
		waitFor(() -> texts().contains("阿明"));
		fans.finish();
		follow.performClick();
		confirm("确定要取消关注？");
		waitFor(() -> follow.getText().equals("关注"));
		page.findViewById(R.id.text_header_personcenter_fancnt).performClick();
		start(FollowPersonActivity.class, next(page));
		waitFor(() -> shown("暂无数据"));
	}

	@Test
	public void contactsShowWhoIsAMemberAndTheOthersGetAnSmsInvite() {
		signIn();
		LocalDatabase contacts = LocalDatabase.getInstance(RuntimeEnvironment.getApplication());
		contacts.saveContact("1", "花花", "+86 138-0000-0002");
		contacts.saveContact("2", "路人", "13912345678");
		contacts.saveContact("3", "座机", "010-65550001");
		FindFriendsActivity find = start(FindFriendsActivity.class, new Intent());
		waitFor(() -> texts().contains("花花") && texts().contains("路人"));
		assertTrue(!texts().contains("座机"));
		AdapterView<?> list = find.findViewById(R.id.listview_activity_findfriends);
		row(list, "路人").findViewById(R.id.img_cell_findfriends).performClick();
		Intent sms = next(find);
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto://13912345678", sms.getDataString());
		tapRow(list, "花花");
		assertEquals("10002", next(find).getStringExtra("uid"));
	}
}
