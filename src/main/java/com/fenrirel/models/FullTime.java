/*
 * Describes one business time slot with start and end strings and a number, all passed through
 * unchecked accessors.
 */
package com.fenrirel.models;

/**
 * 餐厅营业时间段<br>
 * 
 */
public class FullTime implements IBaseModel {
    /**
     * Kept as text; nothing here parses it or checks that it comes before endtime.
     */
    private String starttime;
    private String endtime;
    /** 一桌座位保留多长时间 */
    private Integer num;
    @Override
    public void parse(String jsonStr) {
    }
    
    public String getEndtime() {
        return endtime;
    }

    public Integer getNum() {
        return num;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }
}
