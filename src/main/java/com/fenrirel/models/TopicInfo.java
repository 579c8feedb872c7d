package com.fenrirel.models;

import java.util.ArrayList;

/**
 * 话题实体类
 * 
 * 
 */
public class TopicInfo implements IBaseModel {
	private static final long serialVersionUID = 2954390425820952063L;
	/**
	 * Typed as ArrayList rather than List, so setBizlist accepts only an ArrayList. The list is
	 * stored without copying.
	 */
	private ArrayList<TopicBiz> bizlist;
	private Pic picsrc;
	private String publisher;
	/**
	 * The topic-level recommendation, separate from each TopicBiz's own recommend text.
	 */
	private String recommend;
	private String subtitle;
	private String title;
	/**
	 * Stored as received. Nothing here checks the address.
	 */
	private String wapurl;

	/**
	 * 获取话题bizlist
	 * 
	 * @return
	 */
	public ArrayList<TopicBiz> getBizlist() {
		return bizlist;
	}

	/**
	 * 获取picsrc
	 * 
	 * @return
	 */
	public Pic getPicsrc() {
		return picsrc;
	}

	/**
	 * 获取publisher
	 * 
	 * @return
	 */
	public String getPublisher() {
		return publisher;
	}

	/**
	 * 获取推荐
	 * 
	 * @return
	 */
	public String getRecommend() {
		return recommend;
	}

	/**
	 * 获取subtitle
	 * 
	 * @return
	 */
	public String getSubtitle() {
		return subtitle;
	}

	/**
	 * 获取title
	 * 
	 * @return
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * 获取wapurl
	 * 
	 * @return
	 */
	public String getWapurl() {
		return wapurl;
	}

	/**
	 * 设置bizlist
	 * 
	 * @param bizlist
	 */
	public void setBizlist(ArrayList<TopicBiz> bizlist) {
		this.bizlist = bizlist;
	}

	/**
	 * 设置picsrc
	 * 
	 * @param picsrc
	 */
	public void setPicsrc(Pic picsrc) {
		this.picsrc = picsrc;
	}

	/**
	 * 设置publisher
	 * 
	 * @param publisher
	 */
	public void setPublisher(String publisher) {
		this.publisher = publisher;
	}

	/**
	 * 设置recommend
	 * 
	 * @param recommend
	 */
	public void setRecommend(String recommend) {
		this.recommend = recommend;
	}

	/**
	 * 设置subtitle
	 * 
	 * @param subtitle
	 */
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	/**
	 * 设置title
	 * 
	 * @param title
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * 设置wapurl
	 * 
	 * @param wapurl
	 */
	public void setWapurl(String wapurl) {
		this.wapurl = wapurl;
	}

	@Override
	public void parse(String json) {
	}
}
