package com.fenrirel.activity;

import static com.fenrirel.testing.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.api.BizApi;
import com.fenrirel.models.Biz;
import com.fenrirel.models.BizDetail;
import com.fenrirel.util.PrefUtils;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A restaurant's detail, favourite, call and map, photos, share and all comments. */
@RunWith(RobolectricTestRunner.class)
public class RestuantDetailTest {

	@Rule
	public final OwnRequests requests = new OwnRequests();

	/** Opens the detail of bid as the search list does and waits for its info. */
	static RestuantDetailActivity detail(String bid) {
		beijing();
		RestuantDetailActivity a = start(RestuantDetailActivity.class, new Intent().putExtra("bid", bid));
		waitFor(() -> a.bizDetail != null);
		return a;
	}

	@Test
	public void detailShowsInfoDistanceCommentsAndFirstVisitTip() {
		RestuantDetailActivity a = detail("501");
		assertTrue(texts(a).matches("(?s).*老北京涮肉.*人均：88.*东城区王府井大街1号.*10:00-22:00.*手切羊肉  麻酱小料.*羊肉很嫩，小料地道.*"));
		waitFor(() -> ((TextView) a.findViewById(R.id.acitivty_quickbookbizdetail_text_distance)).getText().toString().endsWith("m"));
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.img_dialog_restuantdetail_addcomment));
		assertTrue(PrefUtils.getBoolean("restuantdetail_isfrist", false));
	}

	@Test
	public void addCommentOpensTheReviewAlsoWhenTheDetailFailedToLoad() {
		beijing();
		signIn();
		RestuantDetailActivity a = start(RestuantDetailActivity.class, new Intent().putExtra("bid", "999").putExtra("biz",
				new Gson().fromJson("{\"bid\":\"999\",\"name\":\"已关店\",\"latitude\":39.915,\"longitude\":116.404,\"picsrc\":{\"prefix\":\"\",\"picsrc\":\"\"}}", Biz.class)));
		waitFor(() -> openUrls().isEmpty());
		assertNull(a.bizDetail);
		a.findViewById(R.id.img_titlebar_restuantdetail_addcomment).performClick();
		assertEquals(NewCommentActivity.class.getName(), next(a).getComponent().getClassName());
	}

	@Test
	public void favouriteAsksForLoginThenIsStored() {
		RestuantDetailActivity a = detail("502");
		a.findViewById(R.id.img_titlebar_restuantdetail_like).performClick();
		Intent login = next(a);
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		signIn();
		shadowOf(a).receiveResult(login, Activity.RESULT_OK, null);
		Result info = new Result();
		info.done = true;
		waitFor(() -> {
			if (info.done && info.data != null && ((BizDetail) info.data).getIsfavorite() == 1) {
				return true;
			}
			if (info.done) {
				info.done = false;
				new BizApi(a, info).getBizInfo("502");
			}
			return false;
		});
	}

	@Test
	public void callListsNumbersEmptyTelTipsAndAddressOpensMap() {
		tap(detail("505"), "电话预订");
		assertTrue(shown("未找到该商家电话！"));
		RestuantDetailActivity a = detail("504");
		tap(a, "电话预订");
		((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview_dialog_restuantdetail_calltel)).performItemClick(null, 0, 0);
		assertEquals("tel:010-67020004", next(a).getData().toString());
		tap(a, "东城区前门大街30号");
		MapActivity map = start(MapActivity.class, next(a));
		tap(map, "返回");
		assertTrue(map.isFinishing());
	}

	@Test
	public void photosOpenByAlbumFullScreenAndSave() {
		RestuantDetailActivity a = detail("501");
		a.findViewById(R.id.image_activity_restuantdetail).performClick();
		PhotoAlbumActivity album = start(PhotoAlbumActivity.class, next(a));
		waitFor(() -> texts(album).matches("(?s).*菜品.*环境.*老北京涮肉招牌菜.*"));
		((GridView) album.findViewById(R.id.gridview)).performItemClick(null, 2, 0);
		TouchViewPagerActivity pager = start(TouchViewPagerActivity.class, next(album));
		assertTrue(texts(pager).contains("1/1"));
		ViewPager pages = album.findViewById(R.id.photoalbum_viewpager);
		GridView place = ((FragmentPagerAdapter) pages.getAdapter()).getItem(1).getView().findViewById(R.id.gridview);
		waitFor(() -> row(place, "老北京涮肉大堂") != null);
		tapRow(place, "老北京涮肉大堂");
		assertTrue(texts(start(TouchViewPagerActivity.class, next(album))).contains("1/5"));
		waitFor(() -> {
			pager.findViewById(R.id.touchViewPager_image_save_iv).performClick();
			return "已保存".equals(ShadowToast.getTextOfLatestToast());
		});
		tap(a, "推荐菜图片");
		assertTrue(texts(start(PhotoAlbumActivity.class, next(a))).matches("(?s).*网友推荐.*手切羊肉.*麻酱小料.*"));
	}

	@Test
	public void shareToSinaKeeps140CharactersAndReportsDone() {
		RestuantDetailActivity a = detail("501");
		a.findViewById(R.id.img_titlebar_restuantdetail_share).performClick();
		tapDialog("新浪微博");
		EditText text = (EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_dialog_sina_content);
		assertTrue(text.getText().toString().startsWith("美食家预定不等位--老北京涮肉http"));
		text.setText(new String(new char[141]).replace('\0', '好'));
		tapDialog("分享");
		assertTrue(shown("-1") && shown("内容不能超过140字！"));
		text.setText("好吃");
		tapDialog("分享");
		waitFor(() -> shown("分享成功"));
	}

	@Test
	public void allCommentsListTheRestaurantsComments() {
		RestuantDetailActivity a = detail("501");
		tap(a, "评论(" + a.bizDetail.getCommentcnt() + ")");
		MoreCommentActivity more = start(MoreCommentActivity.class, next(a));
		waitFor(() -> texts(more).contains("老字号，味道稳定"));
		GridView pictures = row((ListView) more.findViewById(R.id.listview_activity_morecomment), "羊肉很嫩，小料地道").findViewById(R.id.gridview_cell_bizcomment);
		assertTrue(pictures.isShown() && pictures.getAdapter().getCount() == 1);
	}
}
