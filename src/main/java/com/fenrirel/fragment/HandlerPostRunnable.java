/*
 * findViews queues this through View.post. When run, it sends what 888 to the fragment's handler.
 */
package com.fenrirel.fragment;

class HandlerPostRunnable implements Runnable {

	final PersonCenterFragment fragment;

	HandlerPostRunnable(PersonCenterFragment fragment) {
		this.fragment=fragment;
	}

	@Override
	public void run() {
		fragment.handler.sendEmptyMessage(888);
	}

}
