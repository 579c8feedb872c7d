package com.fenrirel.activity;

import static com.fenrirel.testing.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.testing.Backend;
import com.fenrirel.util.PrefUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** My information, its edit screens, Sina binding, the avatar, and logout. */
@RunWith(RobolectricTestRunner.class)
public class MyInformationActivityTest {

	@Rule
	public final OwnRequests requests = new OwnRequests();

	@Test
	public void profileShowsTheUserAndEditsNicknamePasswordAndPhone() {
		String phone = newUser("新人");
		MyInformationActivity info = start(MyInformationActivity.class, new Intent());
		waitFor(() -> shown(phone.substring(0, 3) + "****" + phone.substring(7)) && shown("新人"));

		click(info, R.id.Relativelayout_nicknameTextView);
		MyInforNicknameActivity nick = start(MyInforNicknameActivity.class, waitForNext(info));
		type(nick, R.id.nickname_myinfo, " ");
		click(nick, R.id.submit_myinfo_nickname);
		assertTrue(shown("请输入昵称"));
		type(nick, R.id.nickname_myinfo, "老饕");
		click(nick, R.id.submit_myinfo_nickname);
		waitFor(nick::isFinishing);
		assertTrue(shown("恭喜您修改昵称成功！"));

		click(info, R.id.Relativelayout_PwdImage);
		MyInforPwdActivity pwd = start(MyInforPwdActivity.class, waitForNext(info));
		type(pwd, R.id.oldpwd_myinfo_pwd, "000000");
		type(pwd, R.id.newpwd_myinfo_pwd1, "abc123");
		type(pwd, R.id.newpwd_myinfo_pwd2, "abc123");
		click(pwd, R.id.submi_myinfo_pwd);
		waitFor(() -> shown("原密码错误"));
		type(pwd, R.id.oldpwd_myinfo_pwd, "123456");
		click(pwd, R.id.submi_myinfo_pwd);
		waitFor(pwd::isFinishing);
		assertTrue(shown("请牢记您的新密码"));

		click(info, R.id.Relativelayout_PhoneNumber);
		MyInforPhoneActivity bind = start(MyInforPhoneActivity.class, waitForNext(info));
		type(bind, R.id.phonenumber_myinfo, phone);
		click(bind, R.id.getbindmobliecode_TextView);
		waitFor(() -> shown("您的手机号已经绑定过了"));
		String other = newPhone();
		type(bind, R.id.phonenumber_myinfo, other);
		click(bind, R.id.getbindmobliecode_TextView);
		waitFor(() -> Backend.lastSms(other) != null);
		type(bind, R.id.phonenverificationcode_login, Backend.lastSms(other));
		click(bind, R.id.submit_myinfo_phonenumber);
		waitFor(bind::isFinishing);
		assertTrue(shown("恭喜您绑定手机号码成功"));
	}

	@Test
	public void sinaIsBoundThenUnbound() {
		newUser("新人");
		System.setProperty("fenrirel.sharesdk.userid", "sina" + newPhone());
		MyInformationActivity info = start(MyInformationActivity.class, new Intent());
		TextView sina = info.findViewById(R.id.oauth_sina_title_tv);
		waitFor(() -> sina.getText().toString().equals("未绑定"));
		click(info, R.id.oauth_sina_view);
		System.clearProperty("fenrirel.sharesdk.userid");
		waitFor(() -> shown("新浪微博账号绑定成功"));
		waitFor(() -> sina.getText().toString().equals("SinaWeibo用户"));
		click(info, R.id.oauth_sina_view);
		assertTrue(shown("解除新浪微博账号绑定？"));
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		waitFor(() -> shown("解除账号成功"));
		waitFor(() -> sina.getText().toString().equals("未绑定"));
	}

	@Test
	public void cameraPhotoIsCroppedAndUploadedAsTheAvatar() throws Exception {
		newUser("新人");
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MyInformationActivity info = start(MyInformationActivity.class, new Intent());
		click(info, R.id.Relativelayout_HeaderImage);
		ShadowDialog.getLatestDialog().findViewById(R.id.item_popupwindows_camera).performClick();
		Intent camera = shadowOf(info).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		photo(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		shadowOf(info).receiveResult(camera, Activity.RESULT_OK, new Intent());
		Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
		photo(crop.getParcelableExtra("output"));
		PrefUtils.putBoolean("refreshMyInfo", false);
		shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent());
		// set once the server has stored the picture and answered with it
		waitFor(() -> PrefUtils.getBoolean("refreshMyInfo", false));
	}

	/** What the camera or the crop leaves: a small picture at the path asked for. */
	private static void photo(Uri path) throws Exception {
		File file = new File(path.getPath());
		file.getParentFile().mkdirs();
		ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", file);
	}

	@Test
	public void logoutClearsTheSessionAndTakesTheServersPushToken() {
		newUser("新人");
		MyInformationActivity info = start(MyInformationActivity.class, new Intent());
		click(info, R.id.Activity_Exit_Button);
		waitFor(info::isFinishing);
		assertFalse(PrefUtils.getBoolean("islogin", true));
		assertEquals("", PrefUtils.getString("sessionid", "x"));
		assertEquals("foodapp", PrefUtils.getString("pushtoken", ""));
	}

	@Test
	public void logoutOfAnExpiredSessionSignsOutAndDropsThePushToken() {
		newUser("新人");
		PrefUtils.putString("sessionid", "expired");
		MyInformationActivity info = start(MyInformationActivity.class, new Intent());
		click(info, R.id.Activity_Exit_Button);
		waitFor(info::isFinishing);
		assertFalse(PrefUtils.getBoolean("islogin", true));
		assertEquals("none", PrefUtils.getString("pushtoken", "none"));
	}
}
