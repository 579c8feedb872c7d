/*
 * Describes one seat or room option as a mutable bean of wrapper fields: counts, capacity, cost
 * and service fee, a picture, a type string and a list of FullTime entries. Every getter returns a
 * wrapper or reference type, so unset values read back as null rather than throwing.
 */
package com.fenrirel.models;

import java.util.List;

public class BizSeatInfo implements IBaseModel {
	private Integer bookcount;
	private String brid;
	private Integer capacity;
	/**
	 * cost and servicefee are kept apart and nothing here adds them, so any combined amount has to
	 * be computed by the caller.
	 */
	private Double cost;
	/**
	 * Stored by reference through setFulltime, so changes the caller makes to that list afterwards
	 * show through getFulltime.
	 */
	private List<FullTime> fulltime;
	private Integer isonline;
	private Integer mininum;
	private Integer num;
	private Pic picsrc;
	private Integer seat;
	private Double servicefee;
	private String thirdid;
	private String type;

	
	public Integer getBookcount() {
		return bookcount;
	}
	public String getBrid() {
		return brid;
	}
	public Integer getCapacity() {
		return capacity;
	}
	public Double getCost() {
		return cost;
	}
	public List<FullTime> getFulltime() {
		return fulltime;
	}
	public Integer getIsonline() {
		return isonline;
	}
	public Integer getMininum() {
		return mininum;
	}
	public Integer getNum() {
		return num;
	}
	public Pic getPicsrc() {
		return picsrc;
	}
	public Integer getSeat() {
		return seat;
	}
	public Double getServicefee() {
		return servicefee;
	}
	public String getThirdid() {
		return thirdid;
	}
	public String getType() {
		return type;
	}
	@Override
	public void parse(String json) {
	}
	public void setBookcount(Integer bookcount) {
		this.bookcount = bookcount;
	}
	public void setBrid(String brid) {
		this.brid = brid;
	}
	public void setCapacity(Integer capacity) {
		this.capacity = capacity;
	}
	public void setCost(Double cost) {
		this.cost = cost;
	}
	public void setFulltime(List<FullTime> fulltime) {
		this.fulltime = fulltime;
	}
	public void setIsonline(Integer isonline) {
		this.isonline = isonline;
	}
	public void setMininum(Integer mininum) {
		this.mininum = mininum;
	}
	public void setNum(Integer num) {
		this.num = num;
	}
	public void setPicsrc(Pic picsrc) {
		this.picsrc = picsrc;
	}
	public void setSeat(Integer seat) {
		this.seat = seat;
	}
	public void setServicefee(Double servicefee) {
		this.servicefee = servicefee;
	}
	public void setThirdid(String thirdid) {
		this.thirdid = thirdid;
	}
	public void setType(String type) {
		this.type = type;
	}
}
