package com.fenrirel.core;

import com.google.gson.Gson;

/**
 * 创建解析服务器返回数据用的 Gson，字段名即 JSON 的键名
 */
public class GsonFactory {

	public Gson create() {
		return new Gson();
	}
}
