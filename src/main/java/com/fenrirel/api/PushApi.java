/*
 * Calls the version check and push registration endpoints. checkVersion sends an empty map, and
 * CheckVersionCallback uses this instance's context and dispatcher to store the push token and
 * restart the push service. pushSuccess sends the push token under ptuid together with an apikey
 * value.
 */
package com.fenrirel.api;

import android.content.Context;

import com.fenrirel.app.ApiUrls;
import com.fenrirel.core.ActionDispatcher;

import java.util.HashMap;
import java.util.Map;

public class PushApi {
	/**
	 * Package-private because CheckVersionCallback passes owner.context to the push service
	 * restart.
	 */
	Context context;
	ActionDispatcher dispatcher;
	public PushApi(Context context,ActionDispatcher dispatcher){
		this.context=context;
		this.dispatcher=dispatcher;
	}

	public void checkVersion(){
		HashMap<String,String> params=new HashMap<String, String>();
		new ApiRequest(context, dispatcher,"checkVersion").sendAuthRequest(0, params, ApiUrls.checkVersionUrl, new CheckVersionCallback(this));
	}

	/**上报推送绑定成功
	 * @param pushToken 推送绑定收到的pushtoken
	 * 
	 * */
	public void pushSuccess(String pushToken){
		Map<String, String> params = new HashMap<String, String>();
        params.put("apikey", "YOUR_PUSH_API_KEY");
        params.put("ptuid",pushToken);	
		new ApiRequest(context, dispatcher,"pushsuccess").sendAuthRequest(0, params,
				ApiUrls.pushSuccessUrl, new PushSuccessCallback(this));
	}
}
