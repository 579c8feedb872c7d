package com.fenrirel.models;

/**
 * 推送消息：message 为显示的文字，id 为它指向的内容（红包 id 或专题标题）
 */
public class PushMessage {
	private String id;
	private String message;

	public String getId() {
		return id;
	}

	public String getMessage() {
		return message;
	}
}
