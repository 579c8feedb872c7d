package com.fenrirel.models;

import java.util.List;

/**
 * ClassName: Seat Description: 预约座位信息
 * 
 * 
 */
public class Seat implements IBaseModel {
	/**
	 * num is kept apart from info. It need not equal info's size, and either may be null.
	 */
	private Integer num;
	private List<BizSeatInfo> info;

	/**
	 * 获取预约座位数量
	 * 
	 * @return
	 */
	public Integer getNum() {
		return num;
	}

	/**
	 * 获取预约座位信息
	 * 
	 * @return
	 */
	public List<BizSeatInfo> getInfo() {
		return info;
	}

	/**
	 * 设置预约座位数量
	 * 
	 * @param num
	 */
	public void setNum(Integer num) {
		this.num = num;
	}

	/**
	 * 设置预约座位信息
	 * 
	 * @param info
	 */
	public void setInfo(List<BizSeatInfo> info) {
		this.info = info;
	}

	@Override
	public void parse(String json) {
	}
}
