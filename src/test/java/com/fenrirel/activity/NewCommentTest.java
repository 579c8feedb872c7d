package com.fenrirel.activity;

import static com.fenrirel.testing.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.GridView;

import com.fenrirel.R;
import com.fenrirel.api.BizApi;
import com.fenrirel.models.Comment;
import com.fenrirel.models.ImageItem;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Writing a review with its checks, photos chosen in the album and uploaded before the review. */
@RunWith(RobolectricTestRunner.class)
public class NewCommentTest {

	@Rule
	public final OwnRequests requests = new OwnRequests();

	/** The review screen of 501 as the detail's "+" opens it, with the given photos chosen in the album. */
	static NewCommentActivity review(int photos) throws Exception {
		beijing();
		signIn();
		NewCommentActivity a = start(NewCommentActivity.class, new Intent().putExtra("biz", biz501()).putExtra("commenttip", "到店评价送红包"));
		((GridView) a.findViewById(R.id.gridview_acitivity_newcomment)).performItemClick(null, 0, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.item_popupwindows_localPhoto).performClick();
		ArrayList<ImageItem> items = new ArrayList<ImageItem>();
		for (int i = 0; i < photos; i++) {
			items.add(new ImageItem());
			items.get(i).imageId = "" + i;
			items.get(i).imagePath = new File(a.getCacheDir(), i + ".png").getPath();
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(items.get(i).imagePath));
		}
		shadowOf(a).receiveResult(next(a), Activity.RESULT_OK, new Intent().putExtra("imageItems", items));
		return a;
	}

	@After
	public void awayFromTheRestaurant() {
		System.clearProperty("fenrirel.location.latitude");
		System.clearProperty("fenrirel.location.longitude");
	}

	@Test
	public void reviewChecksFieldsUploadsPhotoThenIsListed() throws Exception {
		System.setProperty("fenrirel.location.latitude", "39.915");
		System.setProperty("fenrirel.location.longitude", "116.404");
		NewCommentActivity a = review(1);
		waitFor(() -> shown("到店评价送红包"));
		tap(a, "提交");
		assertTrue(shown("请填写完整信息"));
		a.peopleNumEdit.setText("2");
		a.costEdit.setText("150");
		a.contentEdit.setText("涮肉很好吃");
		tap(a, "提交");
		assertTrue(shown("评价内容不少于30字"));
		a.contentEdit.setText("羊肉鲜嫩，麻酱小料香浓，服务周到，环境干净，上菜很快，价格也公道，下次还来。");
		tap(a, "提交");
		waitFor(a::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		Result list = new Result();
		new BizApi(a, list).getCommentList("501", 0, 50);
		waitFor(() -> list.done);
		Comment c = ((List<Comment>) list.data).get(0);
		assertTrue(c.getContent().startsWith("羊肉鲜嫩") && c.getPicsrcs().size() == 1);
	}

	@Test
	public void atMostFourPhotos() throws Exception {
		NewCommentActivity a = review(4);
		((GridView) a.findViewById(R.id.gridview_acitivity_newcomment)).performItemClick(null, 4, 4);
		assertTrue(shown("最多上传4张照片！"));
	}
}
