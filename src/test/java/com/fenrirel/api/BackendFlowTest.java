package com.fenrirel.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.fenrirel.core.ActionDispatcher;
import com.fenrirel.models.BizWithDis;
import com.fenrirel.models.Order;
import com.fenrirel.models.OrderResult;
import com.fenrirel.testing.Backend;
import com.fenrirel.testing.TestSupport.OwnRequests;
import com.fenrirel.util.PrefUtils;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The account, search, booking and order requests of the Api classes against the replacement backend. */
@RunWith(RobolectricTestRunner.class)
public class BackendFlowTest {

	@Rule
	public final OwnRequests requests = new OwnRequests();

	/** Records what the Api classes dispatch: success data and error data by tag, finished tags. */
	static class Recorder implements ActionDispatcher {
		final Map<String, Object> successes = new HashMap<String, Object>();
		final Map<String, Object> errors = new HashMap<String, Object>();
		final List<String> finished = new ArrayList<String>();

		public void onStart(String tag, Object data) {
		}

		public void onSuccess(String tag, Object data) {
			successes.put(tag, data);
		}

		public void onError(String tag, Object data) {
			errors.put(tag, data);
		}

		public void onFinish(String tag, Object data) {
			finished.add(tag);
		}

		/** Runs the main looper until the request under tag has finished. */
		void await(String tag) throws InterruptedException {
			for (int i = 0; i < 1000 && !finished.remove(tag); i++) {
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(20);
			}
		}
	}

	final Context context = RuntimeEnvironment.getApplication();
	final Recorder recorder = new Recorder();
	final String phone = "137" + String.format("%08d", System.nanoTime() % 100000000L);

	@BeforeClass
	public static void startBackend() {
		Backend.start();
	}

	/** Sends a register code to the phone and returns the code the SMS stand-in delivered. */
	String smsCode() throws InterruptedException {
		new AccountApi(context, recorder).getAuthCode(phone, "1", "0");
		recorder.await("getauthcode");
		String code = Backend.lastSms(phone);
		assertNotNull(code);
		return code;
	}

	@Test
	public void registerLoginSearchBookAndListOrders() throws Exception {
		AccountApi account = new AccountApi(context, recorder);
		account.register(phone, smsCode(), "小王", "secret1");
		recorder.await("register");
		assertTrue(recorder.successes.containsKey("register"));

		PrefUtils.putString("sessionid", "");
		account.loginWithPassword(phone, "secret1", "0", "login");
		recorder.await("login");
		assertTrue(recorder.successes.containsKey("login"));
		assertTrue(PrefUtils.getString("sessionid", "").length() > 0);

		// Hot-pot places in Dongcheng, nearest first from Wangfujing: two of the seed's restaurants.
		BizApi biz = new BizApi(context, recorder);
		biz.searchBiz("北京", "", "", "东城区", "", 1, "火锅", "116.404", "39.915", 0, 20, "", "", false, false, -1, -1, true);
		recorder.await("searchBiz_isNew");
		List<?> found = (List<?>) ((Map<?, ?>) recorder.successes.get("searchBiz_isNew")).get("bizlist");
		assertEquals(2, found.size());
		assertEquals("老北京涮肉", ((BizWithDis) found.get(0)).getBiz().getName());
		assertEquals("东来顺饭庄(前门店)", ((BizWithDis) found.get(1)).getBiz().getName());

		Order order = new Order();
		order.setBid(((BizWithDis) found.get(0)).getBiz().getBid());
		order.setEattime(LocalDate.now().plusDays(1) + " 18:30");
		order.setDinnernum(4);
		order.setSeat(1);
		order.setBookname("王先生");
		order.setBooksex(1);
		order.setBookphone(phone);
		order.setRemark("靠窗");
		order.setIsbookmenu(0);
		order.setDiscount(8.5);
		biz.submitOrder(order);
		recorder.await("submitOrder");
		OrderResult result = (OrderResult) recorder.successes.get("submitOrder");
		assertEquals(2, (int) result.getOrdersuccess());

		new OrderApi(context, recorder).loadBookOrders(0, 15);
		recorder.await("getBookOrderList");
		List<?> orders = (List<?>) recorder.successes.get("getBookOrderList");
		assertEquals(1, orders.size());
		Order booked = (Order) orders.get(0);
		assertEquals(result.getOid(), booked.getOid());
		assertEquals("老北京涮肉", booked.getBiz().getName());
		assertEquals(4, (int) booked.getDinnernum());
		assertEquals("预订成功", booked.getStatusdesc());
	}

	@Test
	public void failuresReachTheDispatcherWithTheServersMessage() throws Exception {
		smsCode();
		new AccountApi(context, recorder).register(phone, "000000", "小王", "secret1");
		recorder.await("register");
		assertEquals("验证码错误", recorder.errors.get("serverError"));
		assertTrue(!recorder.successes.containsKey("register"));

		PrefUtils.putString("uid", "10001");
		PrefUtils.putString("sessionid", "forged");
		new OrderApi(context, recorder).loadBookOrders(0, 15);
		recorder.await("getBookOrderList");
		assertEquals("登录已失效，请重新登录", recorder.errors.get("serverError"));
		assertTrue(recorder.errors.containsKey("getBookOrderList"));
	}
}
