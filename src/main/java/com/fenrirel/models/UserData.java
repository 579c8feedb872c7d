package com.fenrirel.models;

import java.util.List;

public class UserData implements IBaseModel {

    private Integer bookordercnt; //预订的个数
    private String balance; //余额
    private User user;   //用户
    private Userstat userstat; //用户
    private Integer followcnt;
    private Integer reverse;
    private List<Feed> feedlist;
    private String redenvelopecnt;

    public String getBalance() {
        return balance;
    }

    public Integer getBookordercnt() {
        return bookordercnt;
    }

    public List<Feed> getFeedlist() {
        return feedlist;
    }

    public Integer getFollowcnt() {
        return followcnt;
    }

    public String getRedenvelopecnt() {
        return redenvelopecnt;
    }

    public Integer getReverse() {
        return reverse;
    }

    public User getUser() {
        return user;
    }

    public Userstat getUserstat() {
        return userstat;
    }

    @Override
    public void parse(String response) {

    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBookordercnt(Integer bookordercnt) {
        this.bookordercnt = bookordercnt;
    }

    public void setFeedlist(List<Feed> feedlist) {
        this.feedlist = feedlist;
    }

    public void setFollowcnt(Integer followcnt) {
        this.followcnt = followcnt;
    }

    public void setRedenvelopecnt(String redenvelopecnt) {
        this.redenvelopecnt = redenvelopecnt;
    }

    public void setReverse(Integer reverse) {
        this.reverse = reverse;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUserstat(Userstat userstat) {
        this.userstat = userstat;
    }

}
