/*
 * Holds one reply to a food post as a plain data object. It carries ids tying it to the post, the
 * order and the replying user, the text, per-aspect scores, cost and photos, and moderation and
 * reply state. Fields are private and there is no constructor, so values go in through the setters
 * and come out through the getters. No method derives one field from another. Numeric fields are
 * boxed so they can stay null, and many have both a primitive and a boxed setter, while most of
 * the Integer getters return int.
 */
package com.fenrirel.models;

import java.util.List;

/**
 * 美食帖帖子的一条回复
 * 
 */
public class Comment implements IBaseModel {
    /** 美食帖的一条回复的ID */
    private String bcid;
    /** 美食帖ID */
    private String bid;
    /** 用户 */
    private User user;
    /** 订单ID */
    private String oid;
    /** 内容 */
    private String content;
    /** 口味评分 */
    private Integer taste;
    /** 环境评分 */
    private Integer env;
    /** 服务评分 */
    private Integer service;
    /** 餐前等位时间（分钟） */
    private Integer wait;
    /** 人均消费 */
    private Integer cost;
    /**
     * Both Float fields come back boxed from their getters, so an unset value reaches callers as
     * null instead of failing.
     */
    private Float rebate;
    private Float averagecost;
    /** 推荐菜 */
    private List<String> recommend;
    /** 就餐照片 */
    private List<Pic> picsrcs;
    /** 评论是否优质 */
    private Integer essence;
    /** 评论已收到花朵数 */
    private Integer flowercnt;
    /** 评论type */
    private Integer type;
    private String pid;
    private String replycontent;
    private String replytime;
    private Integer status;
    private Integer hasappeal;
    private Integer hasreply;
    private String createtime;
    /** 点评来源 */
    private Integer source;
    private Integer grade;
    private Integer auditreason;
    private Integer peoplenum;
    private Integer producttype;
    /**
     * Implements the one method IBaseModel declares, which takes the raw JSON string.
     */
    @Override
    public void parse(String json) {

    }
    /**
     * The return type is int, so the field is unboxed here and a NullPointerException is thrown
     * while no value is set; every getter below that returns int works the same way.
     */
    public int getAuditreason() {
        return auditreason;
    }

    public Float getAveragecost() {
        return averagecost;
    }

    public String getBcid() {
        return bcid;
    }

    public String getBid() {
        return bid;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returned boxed, so an unset cost comes back as null; getPeoplenum behaves the same way.
     */
    public Integer getCost() {
        return cost;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getEnv() {
        return env;
    }

    public int getEssence() {
        return essence;
    }

    public int getFlowercnt() {
        return flowercnt;
    }

    public int getGrade() {
        return grade;
    }

    public int getHasappeal() {
        return hasappeal;
    }

    public int getHasreply() {
        return hasreply;
    }

    public String getOid() {
        return oid;
    }

    public Integer getPeoplenum() {
        return peoplenum;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller alter this reply's
     * photos.
     */
    public List<Pic> getPicsrcs() {
        return picsrcs;
    }

    public String getPid() {
        return pid;
    }

    public int getProducttype() {
        return producttype;
    }

    public Float getRebate() {
        return rebate;
    }

    /**
     * Shares the stored list with the caller in the same way as getPicsrcs.
     */
    public List<String> getRecommend() {
        return recommend;
    }

    public String getReplycontent() {
        return replycontent;
    }

    public String getReplytime() {
        return replytime;
    }

    public int getService() {
        return service;
    }

    public int getSource() {
        return source;
    }

    public int getStatus() {
        return status;
    }

    public int getTaste() {
        return taste;
    }

    public int getType() {
        return type;
    }

    public User getUser() {
        return user;
    }

    public int getWait() {
        return wait;
    }

    /**
     * The int overload autoboxes. A literal null argument can bind only to the Integer overload
     * below, which stores null and makes getAuditreason throw later. The other paired setters
     * follow the same rule.
     */
    public void setAuditreason(int auditreason) {
        this.auditreason = auditreason;
    }

    public void setAuditreason(Integer auditreason) {
        this.auditreason = auditreason;
    }

    /**
     * Neither overload accepts a double, so a double value needs an explicit cast to float first.
     */
    public void setAveragecost(float averagecost) {
        this.averagecost = averagecost;
    }

    public void setAveragecost(Float averagecost) {
        this.averagecost = averagecost;
    }

    public void setBcid(String bcid) {
        this.bcid = bcid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Only a boxed setter exists, so an int argument is autoboxed and null clears the cost.
     */
    public void setCost(Integer cost) {
        this.cost = cost;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setEnv(int env) {
        this.env = env;
    }

    public void setEnv(Integer env) {
        this.env = env;
    }

    public void setEssence(int essence) {
        this.essence = essence;
    }

    public void setEssence(Integer essence) {
        this.essence = essence;
    }

    public void setFlowercnt(int flowercnt) {
        this.flowercnt = flowercnt;
    }

    public void setFlowercnt(Integer flowercnt) {
        this.flowercnt = flowercnt;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setGrade(Integer grade) {
        this.grade = grade;
    }

    public void setHasappeal(int hasappeal) {
        this.hasappeal = hasappeal;
    }

    public void setHasappeal(Integer hasappeal) {
        this.hasappeal = hasappeal;
    }

    public void setHasreply(int hasreply) {
        this.hasreply = hasreply;
    }

    public void setHasreply(Integer hasreply) {
        this.hasreply = hasreply;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setPeoplenum(Integer peoplenum) {
        this.peoplenum = peoplenum;
    }

    /**
     * Keeps the caller's list by reference, so later edits to that list show through getPicsrcs.
     */
    public void setPicsrcs(List<Pic> picsrcs) {
        this.picsrcs = picsrcs;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setProducttype(int producttype) {
        this.producttype = producttype;
    }

    public void setProducttype(Integer producttype) {
        this.producttype = producttype;
    }

    public void setRebate(float rebate) {
        this.rebate = rebate;
    }

    public void setRebate(Float rebate) {
        this.rebate = rebate;
    }

    /**
     * Stores the caller's list by reference, as setPicsrcs does.
     */
    public void setRecommend(List<String> recommend) {
        this.recommend = recommend;
    }

    public void setReplycontent(String replycontent) {
        this.replycontent = replycontent;
    }

    public void setReplytime(String replytime) {
        this.replytime = replytime;
    }

    public void setService(int service) {
        this.service = service;
    }

    public void setService(Integer service) {
        this.service = service;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setSource(Integer source) {
        this.source = source;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTaste(int taste) {
        this.taste = taste;
    }

    public void setTaste(Integer taste) {
        this.taste = taste;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Stores the User reference, so the object is shared with the caller.
     */
    public void setUser(User user) {
        this.user = user;
    }

    public void setWait(int wait) {
        this.wait = wait;
    }

    public void setWait(Integer wait) {
        this.wait = wait;
    }
}
