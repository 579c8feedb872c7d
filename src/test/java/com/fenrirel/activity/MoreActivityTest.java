package com.fenrirel.activity;

import static com.fenrirel.testing.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.webkit.WebView;

import com.fenrirel.R;
import com.fenrirel.service.MSJPushService;
import com.fenrirel.util.PrefUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** About, feedback, the update check from settings and the push switch. */
@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

	@Rule
	public final OwnRequests requests = new OwnRequests();

	@Test
	public void aboutShowsTheAboutPageAndFeedbackNeedsAText() {
		MoreActivity more = start(MoreActivity.class, new Intent());
		more.findViewById(R.id.relative_about).performClick();
		AboutActivity about = start(AboutActivity.class, waitForNext(more));
		WebView page = about.findViewById(R.id.webview_about);
		assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/about/aboutus"));
		shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
		assertFalse(about.loadingDialog.isShowing());

		more.findViewById(R.id.relative_feedback).performClick();
		FeedBackActivity feedback = start(FeedBackActivity.class, waitForNext(more));
		type(feedback, R.id.EditText_Content, "  ");
		feedback.findViewById(R.id.submit_feedback).performClick();
		assertTrue(shown("请输入您的反馈信息在提交！"));
		type(feedback, R.id.EditText_Content, "希望增加上海的餐厅");
		feedback.findViewById(R.id.submit_feedback).performClick();
		waitFor(feedback::isFinishing);
	}

	@Test
	public void theNewestVersionSaysSoAnOlderOneOffersTheDownload() throws Exception {
		MoreActivity more = start(MoreActivity.class, new Intent());
		assertTrue(shown("1.0.0"));
		more.findViewById(R.id.relative_activity_more_checkversion).performClick();
		waitFor(() -> shown("已经是最新版本了"));

		Application app = RuntimeEnvironment.getApplication();
		PackageInfo installed = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
		installed.versionName = "0.9.0";
		shadowOf(app.getPackageManager()).installPackage(installed);
		MoreActivity old = start(MoreActivity.class, new Intent());
		old.findViewById(R.id.relative_activity_more_checkversion).performClick();
		waitFor(() -> shown("发现新版本1.0\n首个版本\n\n是否更新?"));
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		assertEquals(Intent.ACTION_VIEW, waitForNext(old).getAction());
	}

	@Test
	public void thePushSwitchStopsAndRestartsThePushService() {
		MoreActivity more = start(MoreActivity.class, new Intent());
		Application app = RuntimeEnvironment.getApplication();
		more.findViewById(R.id.switchButton_moreactivity).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		assertFalse(PrefUtils.getBoolean("push_on", true));
		assertEquals(MSJPushService.ACTION_STOP, shadowOf(app).getNextStartedService().getAction());

		more.findViewById(R.id.switchButton_moreactivity).performClick();
		assertTrue(PrefUtils.getBoolean("push_on", false));
		assertEquals(MSJPushService.ACTION_RESTART, shadowOf(app).getNextStartedService().getAction());
	}
}
