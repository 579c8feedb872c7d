/*
 * Pairs one Biz with its recommend text; parse is empty, so both values are set only through the
 * setters.
 */
package com.fenrirel.models;

/**
 * 话题门店
 * 
 * 
 */
public class TopicBiz implements IBaseModel {
	private static final long serialVersionUID = 1534405354478200547L;
	private Biz biz;
	private String recommend;

	public Biz getBiz() {
		return biz;
	}

	public String getRecommend() {
		return recommend;
	}

	public void setBiz(Biz biz) {
		this.biz = biz;
	}

	public void setRecommend(String recommend) {
		this.recommend = recommend;
	}

	@Override
	public void parse(String json) {
	}
}
