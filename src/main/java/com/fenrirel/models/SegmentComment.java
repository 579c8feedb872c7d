package com.fenrirel.models;

/**
 * 评论
 * 
 * 
 */
public class SegmentComment implements IBaseModel {

	/**
	 * The three ids are stored exactly as received. No setter checks them or links them to other
	 * objects.
	 */
	private String fmcid;
	private String fmid;
	private String fmsid;
	private String content;
	/**
	 * status is a bare boxed code with no values defined here, so it reads null until set.
	 */
	private Integer status;
	/**
	 * Kept as text. Nothing here parses the time.
	 */
	private String createtime;

	/**
	 * 获取fmcid
	 * 
	 * @return
	 */
	public String getFmcid() {
		return fmcid;
	}

	/**
	 * 获取fmid
	 * 
	 * @return
	 */
	public String getFmid() {
		return fmid;
	}

	/**
	 * 获取fmsid
	 * 
	 * @return
	 */
	public String getFmsid() {
		return fmsid;
	}

	/**
	 * 获取评论内容
	 * 
	 * @return
	 */
	public String getContent() {
		return content;
	}

	/**
	 * 获取状态
	 * 
	 * @return
	 */
	public Integer getStatus() {
		return status;
	}

	/**
	 * 获取创建时间
	 * 
	 * @return
	 */
	public String getCreatetime() {
		return createtime;
	}

	/**
	 * 设置fmcid
	 * 
	 * @param fmcid
	 */
	public void setFmcid(String fmcid) {
		this.fmcid = fmcid;
	}

	/**
	 * 设置fmid
	 * 
	 * @param fmid
	 */
	public void setFmid(String fmid) {
		this.fmid = fmid;
	}

	/**
	 * 设置fmsid
	 * 
	 * @param fmsid
	 */
	public void setFmsid(String fmsid) {
		this.fmsid = fmsid;
	}

	/**
	 * 设置评论内容
	 * 
	 * @param content
	 */
	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * 设置状态
	 * 
	 * @param status
	 */
	public void setStatus(Integer status) {
		this.status = status;
	}

	/**
	 * 设置创建时间
	 * 
	 * @param createtime
	 */
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	@Override
	public void parse(String json) {
	}
}
