package com.fenrirel.core;

/**
 * 界面一侧的数据请求回调：开始、成功、失败、结束
 */
public interface ActionCallback {

	void onStart(String tag, Object data);

	void onSuccess(String tag, Object data);

	void onError(String tag, Object data);

	void onFinish(String tag, Object data);
}
