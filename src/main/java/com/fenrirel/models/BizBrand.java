/*
 * Holds two string identifiers, a city name and a logo Pic for one brand entry as a plain mutable
 * bean. Unlike most models here it does not implement IBaseModel, so it has no parse method.
 */
package com.fenrirel.models;

public class BizBrand {
	private String bbid;
	private String cbid;
	private String city;
	private Pic logopicsrc;
	public String getBbid() {
		return bbid;
	}
	public String getCbid() {
		return cbid;
	}
	public String getCity() {
		return city;
	}
	public Pic getLogopicsrc() {
		return logopicsrc;
	}
	public void setBbid(String bbid) {
		this.bbid = bbid;
	}
	public void setCbid(String cbid) {
		this.cbid = cbid;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setLogopicsrc(Pic logopicsrc) {
		this.logopicsrc = logopicsrc;
	}
}
