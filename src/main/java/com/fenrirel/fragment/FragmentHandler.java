/*
 * Handler that passes each message it receives on to the owning BaseFragment's handleMessage,
 * running on the looper of the thread that created it.
 */
package com.fenrirel.fragment;

import android.os.Handler;
import android.os.Message;

class FragmentHandler extends Handler {
    final BaseFragment fragment;

    FragmentHandler(BaseFragment basefragment)
    {
        fragment = basefragment;
    }

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		fragment.handleMessage(msg);
	}
}
