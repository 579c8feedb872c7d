package com.fenrirel.models;

/**
 * 热门主题
 * 
 * @Class: TopTheme
 * 
 */
public class TopTheme implements IBaseModel {
	/**
	 * Same shape as ThemeSearch, but the id is ttid and there is no serialVersionUID.
	 */
	private String ttid; // 热门主题编号
	private String name; // 主题名称
	/**
	 * Build the image address through Pic's size-pattern method.
	 */
	private Pic picsrc; // 图片信息

	/**
	 * 获取热门主题编号
	 * 
	 * @return
	 */
	public String getTtid() {
		return ttid;
	}

	/**
	 * 获取主题名称
	 * 
	 * @return
	 */
	public String getName() {
		return name;
	}

	/**
	 * 获取 图片信息
	 * 
	 * @return
	 */
	public Pic getPicsrc() {
		return picsrc;
	}

	/**
	 * 设置热门主题编号
	 * 
	 * @param ttid
	 */
	public void setTtid(String ttid) {
		this.ttid = ttid;
	}

	/**
	 * 设置主题名称
	 * 
	 * @param name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 设置图片信息
	 * 
	 * @param picsrc
	 */
	public void setPicsrc(Pic picsrc) {
		this.picsrc = picsrc;
	}

	@Override
	public void parse(String json) {
	}
}
