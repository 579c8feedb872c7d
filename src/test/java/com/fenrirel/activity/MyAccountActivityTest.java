package com.fenrirel.activity;

import static com.fenrirel.testing.TestSupport.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.fenrirel.R;
import com.fenrirel.testing.Backend;
import com.fenrirel.testing.ServerStore;
import com.fenrirel.util.PrefUtils;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Withdrawing the balance (its checks, captcha and SMS code) and the withdrawal history. */
@RunWith(RobolectricTestRunner.class)
public class MyAccountActivityTest {

	@Rule
	public final OwnRequests requests = new OwnRequests();

	@Test
	public void belowTheMinimumTheFormStaysHiddenAndTheHistoryRetriesAfterAnError() {
		newUser("新人");
		MyAccountActivity account = start(MyAccountActivity.class, new Intent());
		waitFor(() -> shown("您的账户余额不足，提现最小值为10元"));
		assertFalse(account.findViewById(R.id.linearLayout_enough).isShown());

		String session = PrefUtils.getString("sessionid", "");
		PrefUtils.putString("sessionid", "expired");
		AccountRecordActivity history = start(AccountRecordActivity.class, new Intent());
		waitFor(() -> shown("加载失败，点击重试"));
		PrefUtils.putString("sessionid", session);
		((ViewGroup) history.findViewById(R.id.EmptyView_activity_accountrecord)).getChildAt(2).performClick();
		waitFor(() -> shown("暂无数据"));
	}

	@Test
	public void aWithdrawalPassesTheChecksCaptchaAndSmsCodeThenShowsInTheHistory() {
		signIn("13800000003");
		MyAccountActivity account = start(MyAccountActivity.class, new Intent());
		waitFor(() -> account.findViewById(R.id.linearLayout_enough).isShown());
		assertTrue(shown("138****0003"));

		String pay = "zhang@pay.example";
		String[][] steps = { { "", "", "", "", "请输入正确的金额" }, { "0", "", "", "", "请输入正确的金额" }, { ".", "", "", "", "请输入正确的金额" },
				{ "0.05", "", "", "", "提现金额需在0.1元-1000元之间，最多精确到一位小数" }, { "1000.5", "", "", "", "提现金额需在0.1元-1000元之间，最多精确到一位小数" },
				{ "13", "", "", "", "余额不足，请重新输入" }, { "10.5", "", "", "", "提现金额账户不能为空" }, { "10.5", pay, "", "", "提现金额账户名不能为空" },
				{ "10.5", pay, "张三", "", "验证码不能为空" }, { "10.5", pay, "张三", "1234", "验证码不能为空" } };
		int[] fields = { R.id.edit_activity_myaccount_money, R.id.edit_myaccount_apay_account, R.id.edit_myaccount_apay_name, R.id.Image_authcode };
		for (String[] step : steps) {
			for (int i = 0; i < 4; i++) {
				type(account, fields[i], step[i]);
			}
			account.findViewById(R.id.TextView_submit_account).performClick();
			assertTrue(step[4], shown(step[4]));
		}

		String sid = PrefUtils.getString("sessionid", "");
		waitFor(() -> ServerStore.session(sid).contains("captcha"));
		type(account, R.id.Image_authcode, JsonParser.parseString(ServerStore.session(sid)).getAsJsonObject().get("captcha").getAsString());
		account.findViewById(R.id.getaccountmobliecodecode_TextView).performClick();
		waitFor(() -> Backend.lastSms("13800000003") != null && !account.sendCodeView.isClickable());
		type(account, R.id.authcodeTextView, Backend.lastSms("13800000003"));
		account.findViewById(R.id.TextView_submit_account).performClick();
		waitFor(account::isFinishing);
		assertTrue(shown("您的提现申请成功，我们将尽快进行处理"));

		account.findViewById(R.id.TextView_Account_Record).performClick();
		start(AccountRecordActivity.class, waitForNext(account));
		waitFor(() -> shown("￥10.50") && shown("处理中"));
		assertTrue(shown(new SimpleDateFormat("yyyy.MM.dd").format(new Date())));
	}
}
