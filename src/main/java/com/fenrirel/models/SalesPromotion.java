/*
 * Holds one promotion as a title, a link and a Pic image, set and read through plain accessors.
 * The inherited parse is left empty, so values arrive only through the setters.
 */
package com.fenrirel.models;

/**
 * 焦点促销
 * 
 * 
 */
public class SalesPromotion implements IBaseModel {

	private static final long serialVersionUID = -4079031299948101006L;

	private String title;
	private String url;
	private Pic picsrc;

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * 获取图片信息
	 * 
	 * @return
	 */
	public Pic getPicsrc() {
		return picsrc;
	}

	/** 设置标题 */
	public void setTitle(String title) {
		this.title = title;
	}

	/** 设置链接 */
	public void setUrl(String url) {
		this.url = url;
	}

	/** 设置图片信息 */
	public void setPicsrc(Pic picsrc) {
		this.picsrc = picsrc;
	}

	@Override
	public void parse(String json) {

	}
}
