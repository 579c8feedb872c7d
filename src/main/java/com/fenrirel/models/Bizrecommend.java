/*
 * Holds one entry tied to a business by bid, with its own brid, a name, a creation time kept as an
 * unparsed string, and a Pic. Accessors only store or return fields, so no validation or
 * conversion happens here.
 */
package com.fenrirel.models;

/**
 * 特色推荐信息
 *
 */
public class Bizrecommend implements IBaseModel{
	private String bid;
	private String brid;
	private String createtime;
	private String name;
	private Pic picsrc;

	
	public String getBid() {
		return bid;
	}
	public String getBrid() {
		return brid;
	}
	public String getCreatetime() {
		return createtime;
	}
	public String getName() {
		return name;
	}
	public Pic getPicsrc() {
		return picsrc;
	}
	@Override
	public void parse(String json) {
	}
	public void setBid(String bid) {
		this.bid = bid;
	}
	public void setBrid(String brid) {
		this.brid = brid;
	}
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPicsrc(Pic picsrc) {
		this.picsrc = picsrc;
	}

}
