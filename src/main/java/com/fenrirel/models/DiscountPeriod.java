/*
 * Carries discount data for a booking: a contract discount, discount lists per peak period and per
 * booking date, the discount now in effect, the chosen booking date and meal time, and seat data
 * for the hall and for rooms. It is a plain holder with paired getters and setters and no logic
 * linking the fields.
 */
package com.fenrirel.models;

import java.util.List;

/**
 * 非合作时段优惠折扣（用户到店中）<br>
 * 
 */
public class DiscountPeriod implements IBaseModel {

    /** 签约优惠 */
    private Double contractdiscount;
    /** 营业高峰时段优惠 */
    private List<BizTime> biztime;
    /** 预定日期优惠 */
    private List<BookDateDiscount> bookdatediscount;
    /** 当前优惠 */
    private Double nowdiscount;
    /** 预定日期 */
    private String bookdate;
    /** 就餐时间 */
    private String eattime;
    private Seat hall;
    /**
     * Read and written through getRoom and setRoom, so bean-style tooling sees this as a property
     * named room rather than roominfo.
     */
    private Seat roominfo;

    @Override
    public void parse(String jsonStr) {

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

    public Double getContractdiscount() {
        return contractdiscount;
    }

    public String getEattime() {
        return eattime;
    }

    public Seat getHall() {
        return hall;
    }

    /**
     * Returned boxed, so callers get null when no current discount has been set.
     */
    public Double getNowdiscount() {
        return nowdiscount;
    }

    public Seat getRoom() {
        return roominfo;
    }

    public void setBiztime(List<BizTime> biztime) {
        this.biztime = biztime;
    }

    public void setBookdate(String bookdate) {
        this.bookdate = bookdate;
    }

    public void setBookdatediscount(List<BookDateDiscount> bookdatediscount) {
        this.bookdatediscount = bookdatediscount;
    }

    public void setContractdiscount(Double contractdiscount) {
        this.contractdiscount = contractdiscount;
    }

    public void setEattime(String eattime) {
        this.eattime = eattime;
    }

    public void setHall(Seat hall) {
        this.hall = hall;
    }

    public void setNowdiscount(Double nowdiscount) {
        this.nowdiscount = nowdiscount;
    }

    public void setRoom(Seat roominfo) {
        this.roominfo = roominfo;
    }
}
