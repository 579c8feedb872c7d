/*
 * Aggregates one Biz, two Seat values, three lists (BookDateDiscount entries, phone strings and
 * BizTime entries) and scalar booking strings and integers in a single mutable bean. Each accessor
 * only stores or returns a field, so nothing is derived, validated or copied. The roominfo field
 * is reachable under two names, getRoom/setRoom and getRoominfo/setRoominfo.
 */
package com.fenrirel.models;

import java.util.List;

public class BizBookInfo implements IBaseModel

{
	private String bid;
	private String name;
	private	String bookdate;
	private	Integer bookday;
	private	String eattime;
	private	String bookphone;
	private	Integer booknum;
	private	Integer booksex;
	private	String bookname;
	private	Integer limitnum;
	private String booknotice;
	private	Integer sorid;
	/**
	 * A Double here, while Biz keeps its discount as an Integer, so moving a value between the two
	 * needs a conversion.
	 */
	private Double nowdiscount;
	private	Integer isonline;
	private	Integer isonlinepay;
	private	String specialoffer;
	private String specialitems;
	private	String specialofferkey;
	/**
	 * Each BookDateDiscount pairs its own Double discount with integer start and end times.
	 */
	private	List <BookDateDiscount> bookdatediscount;
	private	List <String> validatephones;
	/**
	 * Each BizTime holds one hour together with a list of minute values for that hour.
	 */
	private	List <BizTime> biztime;
	private	Biz biz;
	/**
	 * hall and roominfo are both Seat values kept in separate fields, so setting one leaves the
	 * other unchanged.
	 */
	private Seat hall;
	private Seat roominfo;
	private String today;

	
	public String getBid() {
		return bid;
	}
	public Biz getBiz() {
		return biz;
	}
	public List<BizTime> getBiztime() {
		return biztime;
	}
	public String getBookdate() {
		return bookdate;
	}
	public List<BookDateDiscount> getBookdatediscount() {
		return bookdatediscount;
	}
	public Integer getBookday() {
		return bookday;
	}
	public String getBookname() {
		return bookname;
	}
	public String getBooknotice() {
		return booknotice;
	}
	public Integer getBooknum() {
		return booknum;
	}
	public String getBookphone() {
		return bookphone;
	}
	public Integer getBooksex() {
		return booksex;
	}
	public String getEattime() {
		return eattime;
	}
	public Seat getHall() {
		return hall;
	}
	public Integer getIsonline() {
		return isonline;
	}
	public Integer getIsonlinepay() {
		return isonlinepay;
	}
	public Integer getLimitnum() {
		return limitnum;
	}
	public String getName() {
		return name;
	}
	public Double getNowdiscount() {
		return nowdiscount;
	}
	/**
	 * Alias of getRoominfo: both read the roominfo field and return the same Seat.
	 */
	public Seat getRoom() {
		return roominfo;
	}
	public Seat getRoominfo() {
		return roominfo;
	}
	public Integer getSorid() {
		return sorid;
	}
	public String getSpecialitems() {
		return specialitems;
	}
	public String getSpecialoffer() {
		return specialoffer;
	}
	public String getSpecialofferkey() {
		return specialofferkey;
	}
	public String getToday() {
		return today;
	}
	public List<String> getValidatephones() {
		return validatephones;
	}
	@Override
	public void parse(String json) {
	}
	public void setBid(String bid) {
		this.bid = bid;
	}
	public void setBiz(Biz biz) {
		this.biz = biz;
	}
	/**
	 * Stores the caller's list itself, so later changes to that list are visible through
	 * getBiztime. The same holds for the other list setters.
	 */
	public void setBiztime(List<BizTime> biztime) {
		this.biztime = biztime;
	}
	public void setBookdate(String bookdate) {
		this.bookdate = bookdate;
	}
	public void setBookdatediscount(List<BookDateDiscount> bookdatediscount) {
		this.bookdatediscount = bookdatediscount;
	}
	public void setBookday(Integer bookday) {
		this.bookday = bookday;
	}
	public void setBookname(String bookname) {
		this.bookname = bookname;
	}
	public void setBooknotice(String booknotice) {
		this.booknotice = booknotice;
	}
	public void setBooknum(Integer booknum) {
		this.booknum = booknum;
	}
	public void setBookphone(String bookphone) {
		this.bookphone = bookphone;
	}
	public void setBooksex(Integer booksex) {
		this.booksex = booksex;
	}
	public void setEattime(String eattime) {
		this.eattime = eattime;
	}
	public void setHall(Seat hall) {
		this.hall = hall;
	}
	public void setIsonline(Integer isonline) {
		this.isonline = isonline;
	}
	public void setIsonlinepay(Integer isonlinepay) {
		this.isonlinepay = isonlinepay;
	}
	public void setLimitnum(Integer limitnum) {
		this.limitnum = limitnum;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNowdiscount(Double nowdiscount) {
		this.nowdiscount = nowdiscount;
	}
	/**
	 * Writes roominfo, the same field that setRoominfo writes, so whichever of the two is called
	 * last wins.
	 */
	public void setRoom(Seat room) {
		this.roominfo = room;
	}
	public void setRoominfo(Seat roominfo) {
		this.roominfo = roominfo;
	}
	public void setSorid(Integer sorid) {
		this.sorid = sorid;
	}
	public void setSpecialitems(String specialitems) {
		this.specialitems = specialitems;
	}
	public void setSpecialoffer(String specialoffer) {
		this.specialoffer = specialoffer;
	}
	public void setSpecialofferkey(String specialofferkey) {
		this.specialofferkey = specialofferkey;
	}
	public void setToday(String today) {
		this.today = today;
	}
	public void setValidatephones(List<String> validatephones) {
		this.validatephones = validatephones;
	}
	
	
}
