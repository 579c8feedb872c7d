/*
 * Holds a Double discount together with integer starttime and endtime bounds. The bounds are
 * stored exactly as set, so their units and ordering depend on the code that fills them.
 */
package com.fenrirel.models;

public class BookDateDiscount implements IBaseModel{
	private Double discount;
	private Integer endtime;
	private Integer starttime;
	public Double getDiscount() {
		return discount;
	}
	public Integer getEndtime() {
		return endtime;
	}
	public Integer getStarttime() {
		return starttime;
	}
	@Override
	public void parse(String json) {
	}
	public void setDiscount(Double discount) {
		this.discount = discount;
	}
	public void setEndtime(Integer endtime) {
		this.endtime = endtime;
	}
	public void setStarttime(Integer starttime) {
		this.starttime = starttime;
	}
}
