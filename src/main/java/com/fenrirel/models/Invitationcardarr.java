/*
 * Holds one meal-ticket card entry as a title, a picture and content text, with plain accessors.
 */
package com.fenrirel.models;

public class Invitationcardarr implements IBaseModel{
	
	/** 你送的饭票金额 */
	private String title ;
	/** 送给你的饭票ICO */
	private Pic picsrc;
	/** 你送的内容 */
	private String content;
	@Override
	public void parse(String jsonStr) {
		
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	/**
	 * Returns the shared Pic object, which is null until set.
	 */
	public Pic getPicsrc() {
		return picsrc;
	}
	public void setPicsrc(Pic picsrc) {
		this.picsrc = picsrc;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}

}
