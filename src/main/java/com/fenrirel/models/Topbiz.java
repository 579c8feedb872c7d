package com.fenrirel.models;

/**
 * ClassName: Topbiz Description: 热门门店
 * 
 * 
 */
public class Topbiz implements IBaseModel {

	private String remark;
	/**
	 * remark is review text shown beside the store. It is independent of biz.
	 */
	private Biz biz;

	/**
	 * 点评
	 * 
	 * @return
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * 门店信息
	 * 
	 * @return
	 */
	public Biz getBiz() {
		return biz;
	}

	/**
	 * 设置点评
	 * 
	 * @param remark
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * 设置门店信息
	 * 
	 * @param biz
	 */
	public void setBiz(Biz biz) {
		this.biz = biz;
	}

	@Override
	public void parse(String json) {
	}
}
