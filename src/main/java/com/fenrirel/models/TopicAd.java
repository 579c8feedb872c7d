package com.fenrirel.models;

/**
 * 话题实体类
 * 
 * 
 */
public class TopicAd implements IBaseModel {
	/**
	 * This is the same value TopicInfo uses. Each class's UID is checked only against that class.
	 */
	private static final long serialVersionUID = 2954390425820952063L;
	private Pic picsrc;
	private String subtitle;
	private String title;
	/**
	 * A primitive int, unlike the boxed ids elsewhere, so an unset topic id reads back 0 rather
	 * than null.
	 */
	private int topicid;

	/**
	 * 获取picsrc
	 * 
	 * @return
	 */
	public Pic getPicsrc() {
		return picsrc;
	}

	/**
	 * 获取副标题
	 * 
	 * @return
	 */
	public String getSubtitle() {
		return subtitle;
	}

	/**
	 * 获取标题
	 * 
	 * @return
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * 获取话题Id
	 * 
	 * @return
	 */
	public int getTopicid() {
		return topicid;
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
	 * 设置title
	 * 
	 * @param title
	 */
	public void setTitle(String title) {
		this.title = title;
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
	 * 设置话题Id
	 * 
	 * @param topicid
	 *            话题Id
	 */
	public void setTopicid(int topicid) {
		this.topicid = topicid;
	}

	@Override
	public void parse(String json) {
	}
}
