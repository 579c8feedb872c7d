/*
 * Wraps a Biz together with dis, goodratio, gourmetrecommend and onlineoffline values. Biz has
 * fields with the same names and types, but these are stored separately, so setting one here does
 * not change the wrapped Biz. It does not implement IBaseModel.
 */
package com.fenrirel.models;

public class BizWithDis {
	private Biz biz;
	private String dis;
	private String goodratio;
	private String gourmetrecommend;
	private Integer onlineoffline;

	public Biz getBiz() {
		return biz;
	}

	public String getDis() {
		return dis;
	}

	public String getGoodratio() {
		return goodratio;
	}

	public String getGourmetrecommend() {
		return gourmetrecommend;
	}

	public Integer getOnlineoffline() {
		return onlineoffline;
	}


	public void setBiz(Biz biz) {
		this.biz = biz;
	}

	public void setDis(String dis) {
		this.dis = dis;
	}

	public void setGoodratio(String goodratio) {
		this.goodratio = goodratio;
	}

	public void setGourmetrecommend(String gourmetrecommend) {
		this.gourmetrecommend = gourmetrecommend;
	}

	public void setOnlineoffline(Integer onlineoffline) {
		this.onlineoffline = onlineoffline;
	}
}
