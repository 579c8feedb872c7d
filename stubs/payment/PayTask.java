/*
 * Stand-in for the payment service's client SDK (billing), which util.PayHelper hands the server's
 * order string to and which answers with a result string of the form
 * resultStatus={...};memo={...};result={...}, status "9000" meaning paid. No payment can be made
 * here, so it answers unpaid: status "4000", payment failed. Only test code may make it answer paid,
 * by setting the package-visible flag from a test in this package.
 */
package payment;

import android.app.Activity;

public class PayTask {

	/** Set only by tests in this package: makes every payment succeed. */
	static boolean paid;

	public PayTask(Activity activity) {
	}

	/** Pays the order; blocks, so it is called off the main thread. */
	public String pay(String orderInfo) {
		if (paid) {
			return "resultStatus={9000};memo={};result={" + orderInfo + "}";
		}
		return "resultStatus={4000};memo={no payment service on this device};result={}";
	}
}
