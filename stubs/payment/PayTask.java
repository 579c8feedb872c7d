/*
 * Stand-in for the payment service's client SDK (billing), which util.PayHelper hands the server's
 * order string to and which answers with a result string of the form
 * resultStatus={...};memo={...};result={...}, status "9000" meaning paid. No payment can be made
 * here, so it answers unpaid: status "4000", payment failed.
 */
package payment;

import android.app.Activity;

public class PayTask {

	public PayTask(Activity activity) {
	}

	/** Pays the order; blocks, so it is called off the main thread. */
	public String pay(String orderInfo) {
		return "resultStatus={4000};memo={no payment service on this device};result={}";
	}
}
