package com.fenrirel.activity;

import static com.fenrirel.testing.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.fenrirel.R;
import com.fenrirel.api.FoodMemoryApi;
import com.fenrirel.models.FoodMemory;
import com.fenrirel.models.FoodMemorySegment;
import com.fenrirel.util.PrefUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The food memory tab and its add button, a memory's detail, posting, themes, places, comments. */
@RunWith(RobolectricTestRunner.class)
public class FoodRecordsTest {

	@Rule
	public final OwnRequests requests = new OwnRequests();

	/** The media store, with two photos in one album. */
	public static class Photos extends ContentProvider {
		public Cursor query(Uri uri, String[] columns, String s, String[] a, String o) {
			MatrixCursor photos = new MatrixCursor(columns);
			for (int i = 1; i < 3 && uri.getPath().contains("media"); i++) {
				photos.addRow(new Object[] { "" + i, "/sdcard/" + i + ".jpg", "Camera" });
			}
			return photos;
		}
		public boolean onCreate() { return true; }
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues v) { return null; }
		public int delete(Uri uri, String s, String[] a) { return 0; }
		public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	@Test
	public void theTabShowsDiscoveryAndAfterLoginTheFriendsFeedAndItsAddButtonTakesAlbumPhotos() {
		PrefUtils.putString("currentCity", "北京");
		MainActivity main = start(MainActivity.class, new Intent());
		main.findViewById(R.id.main_radio_2).performClick();
		waitFor(() -> main.findViewById(R.id.listview_fragment_foodrecord) != null && main
				.findViewById(R.id.listview_fragment_foodrecord).findViewById(R.id.foodrecord_segment_collect_iv) != null);
		AdapterView<?> discovery = main.findViewById(R.id.listview_fragment_foodrecord);
		int first = discovery.getPositionForView(discovery.findViewById(R.id.foodrecord_segment_collect_iv));
		discovery.performItemClick(null, first, 0);
		Intent visit = shadowOf(main).getNextStartedActivityForResult().intent;
		FoodRecordDetailActivity detail = start(FoodRecordDetailActivity.class, visit);
		waitFor(() -> detail.hasData);
		detail.finish();
		shadowOf(main).receiveResult(visit, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
		shadowOf(Looper.getMainLooper()).idle();
		ImageView heart = discovery.findViewById(R.id.foodrecord_segment_collect_iv);
		assertEquals(R.drawable.foodrecorddetail_like, shadowOf(heart.getDrawable()).getCreatedFromResId());
		heart.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
		main.findViewById(R.id.rb_titlebar_foodrecords_friends_rb).performClick();
		waitFor(() -> main.findViewById(R.id.relative_fragment_friends_nologin) != null
				&& main.findViewById(R.id.relative_fragment_friends_nologin).isShown());

		signIn();
		AdapterView<?> feed = main.findViewById(R.id.listview_fragment_friends);
		waitFor(() -> row(feed, "了食记") != null);
		assertEquals(View.GONE, main.findViewById(R.id.relative_fragment_friends_nologin).getVisibility());

		Robolectric.setupContentProvider(Photos.class, "media");
		main.findViewById(R.id.img_titlebar_addmemory).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.item_popupwindows_localPhoto).performClick();
		Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
		AlbumActivity album = start(AlbumActivity.class, pick);
		AdapterView<?> grid = album.findViewById(R.id.gridview_acitivity_album);
		grid.performItemClick(null, 0, 0);
		grid.performItemClick(null, 1, 0);
		album.findViewById(R.id.text_titlebar_album_confim).performClick();
		shadowOf(main).receiveResult(pick, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
		Intent record = next(main);
		assertEquals("new", record.getStringExtra("type"));
		assertEquals(2, ((List<?>) record.getSerializableExtra("imageItems")).size());
	}

	@Test
	public void aNewMemoryNeedsANameAndItsOwnerCanDeleteIt() {
		signIn();
		NewFoodMemoryActivity create = start(NewFoodMemoryActivity.class, new Intent());
		create.findViewById(R.id.text_titlebar_newfoodmemory_submit).performClick();
		assertTrue(shown("食记名不能为空"));
		type(create, R.id.EditText_activity_title, "夜宵地图");
		create.findViewById(R.id.text_titlebar_newfoodmemory_submit).performClick();
		waitFor(create::isFinishing);
		assertEquals(20772, shadowOf(create).getResultCode());
		String fmid = shadowOf(create).getResultIntent().getStringExtra("fmid");

		FoodRecordDetailActivity detail = start(FoodRecordDetailActivity.class, new Intent().putExtra("fid", fmid));
		View settings = detail.findViewById(R.id.img_activity_foodrecorddetail_setting);
		waitFor(settings::isShown);
		settings.performClick();
		detail.findViewById(R.id.text_editbar_delete).performClick();
		assertTrue(shown("是否删除食记-夜宵地图?"));
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		waitFor(detail::isFinishing);
	}

	@Test
	public void aRecordNeedsTextThemeAndPlacePickedOnTheirScreens() {
		newUser("小新");
		SubmitSegmentActivity post = start(SubmitSegmentActivity.class, new Intent().putExtra("type", "new"));
		post.findViewById(R.id.text_titlebar_newrecord_upload).performClick();
		assertTrue(shown("请填写食记描述"));
		type(post, R.id.EditText_activity_newrecord, "炸酱面地道");
		post.findViewById(R.id.text_titlebar_newrecord_upload).performClick();
		assertTrue(shown("请选择主题"));

		post.findViewById(R.id.text_activity_submitsegment_theme).performClick();
		Intent pick = shadowOf(post).getNextStartedActivityForResult().intent;
		SelectFoodMemoryThemeActivity theme = start(SelectFoodMemoryThemeActivity.class, pick);
		type(theme, R.id.newtheme_et, "夜宵地图");
		theme.findViewById(R.id.submit_bt).performClick();
		shadowOf(post).receiveResult(pick, shadowOf(theme).getResultCode(), shadowOf(theme).getResultIntent());
		post.findViewById(R.id.text_titlebar_newrecord_upload).performClick();
		assertTrue(shown("请填选择食记位置"));

		post.findViewById(R.id.text_activity_submitsegment_location).performClick();
		pick = shadowOf(post).getNextStartedActivityForResult().intent;
		SelectFoodMemoryLocation place = start(SelectFoodMemoryLocation.class, pick);
		waitFor(() -> row(place.findViewById(R.id.listview_activity_selectfoodmemorylocation), "川味小馆") != null);
		tapRow(place.findViewById(R.id.listview_activity_selectfoodmemorylocation), "川味小馆");
		shadowOf(post).receiveResult(pick, shadowOf(place).getResultCode(), shadowOf(place).getResultIntent());
		post.findViewById(R.id.text_titlebar_newrecord_upload).performClick();
		waitFor(post::isFinishing);
		assertEquals("true", shadowOf(post).getResultIntent().getStringExtra("isChange"));
	}

	@Test
	public void anEditedRecordKeepsItsTimeAndPhotos() {
		signIn();
		FoodRecordDetailActivity detail = start(FoodRecordDetailActivity.class, new Intent().putExtra("fid", "3001"));
		AdapterView<?> records = detail.findViewById(R.id.pinnedheaderlistview_activity_foodrecorddetail);
		waitFor(() -> row(records, "冬天第一顿涮肉") != null);
		row(records, "冬天第一顿涮肉").findViewById(R.id.img_cell_foodmenorysegment_eidt).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		SubmitSegmentActivity edit = start(SubmitSegmentActivity.class, shadowOf(detail).getNextStartedActivityForResult().intent);
		assertTrue(shown("2015-01-02 19:00:00"));
		edit.findViewById(R.id.text_titlebar_newrecord_upload).performClick();
		waitFor(edit::isFinishing);

		Result reload = new Result();
		new FoodMemoryApi(detail, reload).getFoodMemoryDetail("3001");
		waitFor(() -> reload.done);
		FoodMemorySegment record = null;
		for (FoodMemorySegment each : ((FoodMemory) reload.data).getSegment()) {
			record = "4001".equals(each.getFmsid()) ? each : record;
		}
		assertEquals("2015-01-02 19:00:00", record.getOccurtime());
		assertEquals(1, record.getPicsrc().size());
	}

	@Test
	public void aSegmentTakesCommentsButNotABareReplyAndCountsItsLike() {
		signIn();
		FoodRecordDetailActivity detail = start(FoodRecordDetailActivity.class, new Intent().putExtra("fid", "3002"));
		waitFor(() -> texts().contains("烤鸭皮脆肉嫩"));
		detail.findViewById(R.id.linear_cell_foodmemorysegment_comment).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		FoodMemoryCommentActivity comments = start(FoodMemoryCommentActivity.class, next(detail));
		waitFor(() -> texts().contains("喜欢  0"));
		comments.findViewById(R.id.text_foodmemorycomment_send).performClick();
		assertTrue(shown("请填写评论内容！"));
		type(comments, R.id.edit_foodmemorycomment_comment, "@老饕张");
		comments.findViewById(R.id.text_foodmemorycomment_send).performClick();
		assertTrue(shown("请填写回复的内容！"));
		type(comments, R.id.edit_foodmemorycomment_comment, "@老饕张 下次带上我");
		comments.findViewById(R.id.text_foodmemorycomment_send).performClick();
		waitFor(() -> texts().contains("评论 1") && texts().contains("@老饕张 下次带上我"));
		comments.findViewById(R.id.img_foodmemorycomment_like).performClick();
		waitFor(() -> texts().contains("喜欢  1"));
	}
}
