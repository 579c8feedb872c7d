package com.fenrirel.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 读取服务器返回的 JSON 对象：status 为 1 表示成功，msg 为提示，业务字段都在顶层
 */
public class JsonUtils {

	public static boolean isSuccess(String json) {
		try {
			return new JSONObject(json).optInt("status") == 1;
		} catch (JSONException e) {
			return false;
		}
	}

	/** 服务器给出的提示 msg */
	public static String getErrorMessage(String json) {
		return getString(json, "msg");
	}

	/** 顶层字段的文本，数组和对象为其 JSON 文本；没有该字段或不是 JSON 时为 "" */
	public static String getString(String json, String key) {
		try {
			JSONObject object = new JSONObject(json);
			return object.isNull(key) ? "" : object.getString(key);
		} catch (JSONException e) {
			return "";
		}
	}
}
