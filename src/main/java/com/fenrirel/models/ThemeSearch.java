package com.fenrirel.models;

/**
 * 主题搜索
 * 
 * @Class: ThemeSearch
 * 
 */
public class ThemeSearch implements IBaseModel {
	/**
	 * A fixed UID keeps serialized data readable. Changing it breaks reading older copies.
	 */
	private static final long serialVersionUID = -2841791398355439761L;

	/**
	 * The theme-search id, kept as a String and compared as text.
	 */
	private String tsid; // 主题搜索编号
	private String name; // 主题名称
	private Pic picsrc; // 图片信息

	/**
	 * 获取主题搜索编号
	 * 
	 * @return
	 */
	public String getTsid() {
		return tsid;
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
	 * 设置主题搜索编号
	 * 
	 * @param tsid
	 */
	public void setTsid(String tsid) {
		this.tsid = tsid;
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
