package com.fenrirel.models;

/**
 * ClassName: Pic Description: 图片信息
 * 
 * 
 */
public class Pic implements IBaseModel {
	private static final long serialVersionUID = -6397741600353527650L;
	private Integer w;

	private Integer h;

	/**
	 * Stored as given. Nothing here derives it from w and h; 400 by 300 would give about 1.33.
	 */
	private Double scale;

	private String prefix;

	private String picsrc;

	/**
	 * 获取原始图宽度
	 * 
	 * @return
	 */
	public Integer getW() {
		return w;
	}

	/**
	 * 获取原始图高度
	 * 
	 * @return
	 */
	public Integer getH() {
		return h;
	}

	/**
	 * 获取图片宽高比
	 * 
	 * @return
	 */
	public Double getScale() {
		return scale;
	}

	/**
	 * 获取图片url前缀
	 * 
	 * @return
	 */
	public String getPrefix() {
		return prefix;
	}

	/**
	 * 获取图片路径
	 * 
	 * @return
	 */
	public String getPicsrc() {
		return picsrc;
	}

	/**
	 * 获取图片url
	 * 
	 * @param pattern
	 * @return
	 */
	public String getPicUrlwithSizePattern(String pattern) {
		// Joins the parts with "/" and adds nothing else. Prefix "p", pattern "200x200" and picsrc
		// "a.jpg" give "p/200x200/a.jpg". A null part becomes the text "null".
		return prefix + "/" + pattern + "/" + picsrc;
	}

	/**
	 * 设置原始图宽度
	 * 
	 * @param w
	 */
	public void setW(Integer w) {
		this.w = w;
	}

	/**
	 * 设置原始图高度
	 * 
	 * @param h
	 */
	public void setH(Integer h) {
		this.h = h;
	}

	/**
	 * 设置图片宽高比
	 * 
	 * @param scale
	 */
	public void setScale(Double scale) {
		this.scale = scale;
	}

	/**
	 * 设置图片url前缀
	 * 
	 * @param prefix
	 */
	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	/**
	 * 设置图片路径
	 * 
	 * @param picsrc
	 */
	public void setPicsrc(String picsrc) {
		this.picsrc = picsrc;
	}

	@Override
	public void parse(String json) {
	}
}
