package com.fenrirel.models;

/**
 * ClassName: SpecialDiscount Description: 特价信息
 * 
 * 
 */
public class SpecialDiscount implements IBaseModel {
	/**
	 * All fields are Strings. date is the special-offer date for processing, and showdate is the
	 * form meant for display.
	 */
	private String date;
	/**
	 * The ratio arrives as text. Convert it before using it in arithmetic.
	 */
	private String discount;
	private String showdate;
	/**
	 * Not parsed here, and not tied to date.
	 */
	private String starttime;

	/**
	 * 获取关联门店特价日期
	 * 
	 * @return
	 */
	public String getDate() {
		return date;
	}

	/**
	 * 获取关联门店特价比例
	 * 
	 * @return
	 */
	public String getDiscount() {
		return discount;
	}

	/**
	 * 获取关联门店显示特价日期
	 * 
	 * @return
	 */
	public String getShowdate() {
		return showdate;
	}

	/**
	 * 获取时间
	 * 
	 * @return
	 */
	public String getStarttime() {
		return starttime;
	}

	/**
	 * 设置关联门店特价日期
	 * 
	 * @param date
	 */
	public void setDate(String date) {
		this.date = date;
	}

	/**
	 * 设置关联门店特价比例
	 * 
	 * @param discount
	 */
	public void setDiscount(String discount) {
		this.discount = discount;
	}

	/**
	 * 设置关联门店显示特价日期
	 * 
	 * @param showdate
	 */
	public void setShowdate(String showdate) {
		this.showdate = showdate;
	}

	/**
	 * 设置时间
	 * 
	 * @param starttime
	 */
	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	@Override
	public void parse(String json) {
	}
}
