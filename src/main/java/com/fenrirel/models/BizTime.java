/*
 * Pairs one hour value with a list of minute values. Both are stored exactly as set, with no range
 * check on either.
 */
package com.fenrirel.models;

import java.util.List;

public class BizTime implements IBaseModel{
	private Integer hour;
	private List<Integer> minute;
	
	
	public Integer getHour() {
		return hour;
	}
	public List<Integer> getMinute() {
		return minute;
	}

	@Override
	public void parse(String json) {
	}
	public void setHour(Integer hour) {
		this.hour = hour;
	}
	public void setMinute(List<Integer> minute) {
		this.minute = minute;
	}
}
