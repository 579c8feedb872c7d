package com.fenrirel.models;

public class Userstat implements IBaseModel {
    private Integer uid;
    private Integer fancnt; //粉丝个数
    private Integer likefoodmemorycnt; //喜欢个数
    private Integer followusercnt;
    private Integer followbizcnt; //关注商家个数
    private Integer flowercnt;
    private Integer followcnt;

    public int getFancnt() {
        return fancnt == null ? 0 : fancnt;
    }

    public int getFlowercnt() {
        return flowercnt == null ? 0 : flowercnt;
    }

    public int getFollowbizcnt() {
        return followbizcnt == null ? 0 : followbizcnt;
    }

    public int getFollowcnt() {
        return followcnt == null ? 0 : followcnt;
    }

    public int getFollwusercnt() {
        return followusercnt == null ? 0 : followusercnt;
    }

    public Integer getLikefoodmemorycnt() {
        return likefoodmemorycnt;
    }

    public int getUid() {
        return uid == null ? 0 : uid;
    }

    @Override
    public void parse(String response) {


    }

    public void setFancnt(int fancnt) {
        this.fancnt = fancnt;
    }

    public void setFlowercnt(int flowercnt) {
        this.flowercnt = flowercnt;
    }

    public void setFollowbizcnt(int followbizcnt) {
        this.followbizcnt = followbizcnt;
    }

    public void setFollowcnt(int followcnt) {
        this.followcnt = followcnt;
    }

    public void setFollwusercnt(int followusercnt) {
        this.followusercnt = followusercnt;
    }

    public void setLikefoodmemorycnt(Integer likefoodmemorycnt) {
        this.likefoodmemorycnt = likefoodmemorycnt;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
