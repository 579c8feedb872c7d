/*
 * Receives the raw response text, and only after the listener's success check has passed.
 */
package com.fenrirel.api;

interface ResponseCallback {
	void onResult(String str);
}
