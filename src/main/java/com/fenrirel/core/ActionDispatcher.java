package com.fenrirel.core;

/**
 * 请求层持有并调用的回调对象：每个请求依次回调 onStart、onSuccess 或 onError、onFinish
 */
public interface ActionDispatcher extends ActionCallback {
}
