package com.fenrirel.activity;

import static com.fenrirel.testing.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.api.AccountApi;
import com.fenrirel.testing.Backend;
import com.fenrirel.util.PrefUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Password login, register, Sina and QQ sign-in with register-and-bind or login-and-bind, password reset. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	@Rule
	public final OwnRequests requests = new OwnRequests();

	@After
	public void forgetThirdPartyUser() {
		System.clearProperty("fenrirel.sharesdk.userid");
	}

	@Test
	public void passwordLoginChecksFieldsAndShowsTheServersError() {
		LoginActivity login = start(LoginActivity.class, new Intent());
		click(login, R.id.login);
		assertTrue(shown("请输入帐号"));
		type(login, R.id.login_account, "13800000003");
		click(login, R.id.login);
		assertTrue(shown("请输入密码"));
		type(login, R.id.pwd_login, "654321");
		click(login, R.id.login);
		waitFor(() -> shown("用户名或密码错误"));
		type(login, R.id.pwd_login, "123456");
		click(login, R.id.login);
		waitFor(login::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		assertEquals("u_10003", PrefUtils.getString("pushtoken", ""));
	}

	@Test
	public void unknownSinaUserRegistersAndBindsThenSignsIn() {
		String phone = newPhone();
		System.setProperty("fenrirel.sharesdk.userid", "sina" + phone);
		LoginActivity login = start(LoginActivity.class, new Intent());
		click(login, R.id.login_sina);
		RegisterBindThirdPartyActivity register = start(RegisterBindThirdPartyActivity.class, waitForNext(login));
		type(register, R.id.phonenumber_register, phone);
		click(register, R.id.getbindmobliecode_TextView_Register);
		waitFor(() -> Backend.lastSms(phone) != null);
		type(register, R.id.authcode_register, Backend.lastSms(phone));
		type(register, R.id.nickname_register, "微博客");
		type(register, R.id.pwd_register1, "abc123");
		type(register, R.id.pwd_register2, "abc123");
		click(register, R.id.submi_register);
		waitFor(register::isFinishing);
		assertEquals(MainActivity.class.getName(), waitForNext(register).getComponent().getClassName());
		assertTrue(login.isFinishing());

		String uid = PrefUtils.getString("uid", "");
		PrefUtils.putString("uid", "");
		LoginActivity again = start(LoginActivity.class, new Intent());
		click(again, R.id.login_sina);
		waitFor(again::isFinishing);
		assertEquals(uid, PrefUtils.getString("uid", ""));
	}

	@Test
	public void unknownQqUserBindsToAnExistingAccount() {
		System.setProperty("fenrirel.sharesdk.userid", "qq" + newPhone());
		LoginActivity login = start(LoginActivity.class, new Intent());
		click(login, R.id.login_qq);
		RegisterBindThirdPartyActivity register = start(RegisterBindThirdPartyActivity.class, waitForNext(login));
		click(register, R.id.bind_login);
		LoginBindThirdPratyActivity bind = start(LoginBindThirdPratyActivity.class, waitForNext(register));
		type(bind, R.id.login_account, "13800000002");
		type(bind, R.id.pwd_login, "123456");
		click(bind, R.id.login);
		waitFor(bind::isFinishing);
		assertEquals(MainActivity.class.getName(), waitForNext(bind).getComponent().getClassName());

		PrefUtils.putString("uid", "");
		LoginActivity again = start(LoginActivity.class, new Intent());
		click(again, R.id.login_qq);
		waitFor(again::isFinishing);
		assertEquals("10002", PrefUtils.getString("uid", ""));
	}

	@Test
	public void registerChecksPhoneAndFieldsThenSignsInAndClosesLogin() {
		LoginActivity login = start(LoginActivity.class, new Intent());
		click(login, R.id.register);
		RegisterActivity register = start(RegisterActivity.class, waitForNext(login));
		TextView getCode = register.findViewById(R.id.getbindmobliecode_TextView_Register);
		type(register, R.id.phonenumber_register, "12345678901");
		getCode.performClick();
		assertTrue(shown("请输入正确的手机号"));
		type(register, R.id.phonenumber_register, "13800000001");
		getCode.performClick();
		waitFor(() -> shown("您的手机号已经注册过了"));
		String phone = "170" + newPhone().substring(3);
		type(register, R.id.phonenumber_register, phone);
		getCode.performClick();
		waitFor(() -> Backend.lastSms(phone) != null);
		// the countdown's first tick, posted with the request
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(getCode.isClickable());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertEquals("再次获取", getCode.getText().toString());

		click(register, R.id.submi_register);
		assertTrue(shown("请输入您的验证码"));
		type(register, R.id.authcode_register, Backend.lastSms(phone));
		click(register, R.id.submi_register);
		assertTrue(shown("请输入您的昵称"));
		type(register, R.id.nickname_register, "新人");
		type(register, R.id.pwd_register1, "abc123");
		type(register, R.id.pwd_register2, "abc12");
		click(register, R.id.submi_register);
		assertTrue(shown("您两次输入的密码不一致"));
		type(register, R.id.pwd_register2, "abc123");
		click(register, R.id.submi_register);
		waitFor(register::isFinishing);
		assertTrue(shown("恭喜您注册成功"));
		assertTrue(login.isFinishing());
	}

	@Test
	public void forgottenPasswordIsResetWithTheSmsCode() {
		String phone = newUser("新人");
		String registerCode = Backend.lastSms(phone);
		LoginActivity login = start(LoginActivity.class, new Intent());
		click(login, R.id.forget_pwd);
		ForgetPwdActivity forget = start(ForgetPwdActivity.class, waitForNext(login));
		click(forget, R.id.getbindmobliecode_TextView_Forget);
		assertTrue(shown("请输入手机号"));
		type(forget, R.id.phonenumber_forgetpwd, phone);
		click(forget, R.id.getbindmobliecode_TextView_Forget);
		waitFor(() -> !registerCode.equals(Backend.lastSms(phone)));
		type(forget, R.id.authcode_forget, Backend.lastSms(phone));
		type(forget, R.id.pwd_forgetpwd1, "new123");
		type(forget, R.id.pwd_forgetpwd2, "new124");
		click(forget, R.id.submi_forgetpwd);
		assertTrue(shown("您输入的两次密码不一致"));
		type(forget, R.id.pwd_forgetpwd2, "new123");
		click(forget, R.id.submi_forgetpwd);
		waitFor(forget::isFinishing);
		assertTrue(shown("恭喜您修改密码成功"));

		PrefUtils.putBoolean("islogin", false);
		new AccountApi(RuntimeEnvironment.getApplication(), new Result()).loginWithPassword(phone, "new123", "0", "login");
		waitFor(() -> PrefUtils.getBoolean("islogin", false));
	}
}
