package com.fenrirel.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the payment service's result string, resultStatus={...};memo={...};result={...}. Status
 * "9000" means paid; a string without a status reads as status "".
 */
public class PayResult {
	private static final Pattern STATUS = Pattern.compile("resultStatus=\\{([^}]*)\\}");

	private String resultStatus = "";

	public PayResult(String rawResult) {
		Matcher matcher = STATUS.matcher(rawResult);
		if (matcher.find()) {
			resultStatus = matcher.group(1);
		}
	}

	public String getResultStatus() {
		return resultStatus;
	}
}
