package com.fenrirel.activity;

import static com.fenrirel.testing.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import com.fenrirel.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** The invitation letter, its required text and its photo taken, cropped and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class InvitationletterActivityTest {

	@Rule
	public final OwnRequests requests = new OwnRequests();

	private InvitationletterActivity screen;

	@Before
	public void openLetter() {
		newUser("小王");
		screen = start(InvitationletterActivity.class, new Intent().putExtra("truename", "小王").putExtra("sex", "1"));
	}

	@Test
	public void textIsRequired() {
		screen.findViewById(R.id.invitationletter_send).performClick();
		assertTrue(shown("您还未填写邀请内容"));
	}

	@Test
	public void photoIsTakenCroppedUploadedThenShared() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		screen.findViewById(R.id.invitationletter_picture_edit_iv).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.item_popupwindows_camera).performClick();
		Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
		writePicture(camera.<Uri>getParcelableExtra("output").getPath());
		shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
		Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		writePicture(crop.<Uri>getParcelableExtra("output").getPath());
		shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent());

		((TextView) screen.findViewById(R.id.invitationletter_content_et)).setText("周六晚上一起吃涮肉");
		screen.findViewById(R.id.invitationletter_send).performClick();
		waitFor(() -> shown("分享成功"));
	}

	private static void writePicture(String path) throws Exception {
		new File(path).getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(path)) {
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
	}
}
