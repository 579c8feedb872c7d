/*
 * Holds one food post with its id and author and the first and last days it covers. It also has
 * the restaurant count, name, cover picture, timestamps and link. Further fields are the view,
 * share, flower and comment counts, the favorite flag, the restaurant of the last entry, the
 * segment list and a preface. Counts are boxed Integers except bizcnt, which defaults to 0, and
 * the int getters unbox them. Nested objects and the segment list are stored and returned by
 * reference.
 */
package com.fenrirel.models;

import java.util.List;

/**
 * 内容摘要:美食帖<br>
 * 
 */
public class FoodMemory implements IBaseModel {
    /**
     * Fixes the serialized class version, so stored instances still read back after compatible
     * edits.
     */
    private static final long serialVersionUID = 8966720879331523207L;
    /** 美食帖ID */
    private String fmid;
    /** 用户 */
    private User user;
    private String firstday;
    private String lastday;
    /** 吃过的餐厅个数 */
    private int bizcnt;
    /** 美食帖名称 */
    private String name;
    /** 美食帖图片 */
    private Pic picsrc;
    /** 美食帖的创建时间 */
    private String createtime;
    private String updatetime;
    /** 美食帖访问的url */
    private String url;
    /** 访问量 */
    private Integer viewcnt;
    /** 分享数 */
    private Integer sharecnt;
    /** 美食帖收到的花数量 */
    private Integer flowercnt;
    /** 是否收藏，0表示没有收藏，1表示收藏过 */
    private Integer isfavorite;
    /** 美食帖的最后一条描述对应的餐厅 */
    private Biz lastdaybiz;
    /** 美食帖的段落描述列表 */
    private List<FoodMemorySegment> segment;
    /** 美食帖的评论数量 */
    private Integer commentcnt;
    /** 美食帖前言 */
    private String preface;
    @Override
    public void parse(String jsonStr) {

    }
    /**
     * The field is primitive, so this returns 0 before any set rather than throwing.
     */
    public int getBizcnt() {
        return bizcnt;
    }
    /**
     * Unboxes the Integer field and throws NullPointerException while it is unset; getFlowercnt,
     * getSharecnt and getViewcnt behave the same way.
     */
    public int getCommentcnt() {
        return commentcnt;
    }
    public String getCreatetime() {
        return createtime;
    }
    public String getFirstday() {
        return firstday;
    }
    public int getFlowercnt() {
        return flowercnt;
    }
    public String getFmid() {
        return fmid;
    }
    /**
     * Returned boxed, so callers see null when unset and must handle it before comparing with 0 or
     * 1.
     */
    public Integer getIsfavorite() {
        return isfavorite;
    }
    public String getLastday() {
        return lastday;
    }
    public Biz getLastdaybiz() {
        return lastdaybiz;
    }
    public String getName() {
        return name;
    }
    public Pic getPicsrc() {
        return picsrc;
    }
    public String getPreface() {
        return preface;
    }
    /**
     * Returns the stored list itself, so changes made by the caller alter this post.
     */
    public List<FoodMemorySegment> getSegment() {
        return segment;
    }
    public int getSharecnt() {
        return sharecnt;
    }
    public String getUpdatetime() {
        return updatetime;
    }
    public String getUrl() {
        return url;
    }
    public User getUser() {
        return user;
    }
    public int getViewcnt() {
        return viewcnt;
    }
    /**
     * Only an int overload exists, since the field is primitive and cannot hold null.
     */
    public void setBizcnt(int bizcnt) {
        this.bizcnt = bizcnt;
    }
    /**
     * Autoboxes into the Integer field; setCommentcnt(null) picks the Integer overload and leaves
     * the field null.
     */
    public void setCommentcnt(int commentcnt) {
        this.commentcnt = commentcnt;
    }
    public void setCommentcnt(Integer commentcnt) {
        this.commentcnt = commentcnt;
    }
    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
    public void setFirstday(String firstday) {
        this.firstday = firstday;
    }
    public void setFlowercnt(int flowercnt) {
        this.flowercnt = flowercnt;
    }
    public void setFlowercnt(Integer flowercnt) {
        this.flowercnt = flowercnt;
    }
    public void setFmid(String fmid) {
        this.fmid = fmid;
    }
    public void setIsfavorite(Integer isfavorite) {
        this.isfavorite = isfavorite;
    }
    public void setLastday(String lastday) {
        this.lastday = lastday;
    }
    public void setLastdaybiz(Biz lastdaybiz) {
        this.lastdaybiz = lastdaybiz;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setPicsrc(Pic picsrc) {
        this.picsrc = picsrc;
    }
    public void setPreface(String preface) {
        this.preface = preface;
    }
    /**
     * Keeps the caller's list, so the caller and this post share one list.
     */
    public void setSegment(List<FoodMemorySegment> segment) {
        this.segment = segment;
    }
    public void setSharecnt(int sharecnt) {
        this.sharecnt = sharecnt;
    }
    public void setSharecnt(Integer sharecnt) {
        this.sharecnt = sharecnt;
    }
    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }
    public void setUrl(String url) {
        this.url = url;
    }
    public void setUser(User user) {
        this.user = user;
    }
    public void setViewcnt(int viewcnt) {
        this.viewcnt = viewcnt;
    }
    public void setViewcnt(Integer viewcnt) {
        this.viewcnt = viewcnt;
    }
}
