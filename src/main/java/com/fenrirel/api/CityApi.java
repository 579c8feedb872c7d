/*
 * Requests the city list filtered by a caller string and hands the reply to CityListCallback,
 * which is built with this instance.
 */
package com.fenrirel.api;

import android.content.Context;

import com.fenrirel.app.ApiUrls;
import com.fenrirel.core.ActionDispatcher;

import java.util.HashMap;
import java.util.Map;

public class CityApi {
	/**
	 * Package-private because CityListCallback reads it through its owner.
	 */
	ActionDispatcher dispatcher;
    /** 上下文 */
    private Context context;

    /** 构造器 */
    public CityApi(Context context, ActionDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        this.context = context;
    }
    
    /** 获取城市列表 */
    public void getCityList(String str){
    	Map<String, String> params = new HashMap<String, String>();
		// type is fixed to "0", and k carries the caller's string unchanged.
		params.put("type","0");	
		params.put("k", str);
		new ApiRequest(context, dispatcher,"getCitylist").sendAuthRequest(0, params,
				ApiUrls.cityListUrl,new CityListCallback(this));
    }
    
}
