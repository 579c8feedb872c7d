package backend;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

/**
 * Stands in for the SMS gateway (a device): each text goes to the server's log and to stdout
 * ("SMS to 13800000000: 123456"), and the last one per phone is kept so that a tester can read it.
 */
public final class Sms {

	private static final Logger LOG = Logger.getLogger("backend.sms");
	private static final Map<String, String> last = new ConcurrentHashMap<String, String>();

	private Sms() {
	}

	/** Sends a text to a phone: logs it and keeps it as that phone's last text. */
	static void send(String phone, String text) {
		last.put(phone, text);
		LOG.info("SMS to " + phone + ": " + text);
		System.out.println("SMS to " + phone + ": " + text);
	}

	/** The last text sent to a phone, or null. */
	public static String last(String phone) {
		return last.get(phone);
	}
}
