/*
 * Holds one dated entry of a food post: its own id and the post id, the restaurant, when it
 * happened, a description with pictures and coordinates. It also holds timestamps and the comment,
 * flower, share and like figures. Several numeric fields have both primitive and boxed setters,
 * while their getters return primitives and so unbox.
 */
package com.fenrirel.models;

import java.util.List;

/**
 * 内容摘要:美食帖的一段描述信息<br>
 * 
 */
public class FoodMemorySegment implements IBaseModel {
    /** 美食帖的一段描述ID */
    private String fmsid;
    /** 美食帖ID */
    private String fmid;
    /** 餐厅 */
    private Biz biz;
    /** 发生时间 */
    private String occurtime;
    /** 描述 */
    private String description;
    /** 描述的图片列表 */
    private List<Pic> picsrc;
    /**
     * Boxed so it can be null; getLongitude and getLatitude unbox to double and throw
     * NullPointerException while unset.
     */
    private Double longitude;
    private Double latitude;
    private String createtime;
    private String updatetime;
    /** 评论数量 */
    private Integer commentcnt;
    /** 收到的花数 */
    private Integer flowercnt;
    /** 分享数 */
    private Integer sharecnt;
    /** 当前用户是否赞过 0代表未赞，1代表赞过。 */
    private Integer islike;
    @Override
    public void parse(String jsonStr) {

    }
    /**
     * Returns the shared Biz object, which is null until setBiz is called.
     */
    public Biz getBiz() {
        return biz;
    }
    /**
     * Unboxing getter that throws NullPointerException if no count was set; getFlowercnt and
     * getSharecnt work the same way.
     */
    public int getCommentcnt() {
        return commentcnt;
    }
    public String getCreatetime() {
        return createtime;
    }
    public String getDescription() {
        return description;
    }
    public int getFlowercnt() {
        return flowercnt;
    }
    public String getFmid() {
        return fmid;
    }
    public String getFmsid() {
        return fmsid;
    }
    /**
     * Left boxed, unlike the count getters, so an unset value comes back as null.
     */
    public Integer getIslike() {
        return islike;
    }
    public double getLatitude() {
        return latitude;
    }
    public double getLongitude() {
        return longitude;
    }
    public String getOccurtime() {
        return occurtime;
    }
    /**
     * Returns the stored list itself, so callers share it with this segment.
     */
    public List<Pic> getPicsrc() {
        return picsrc;
    }
    public int getSharecnt() {
        return sharecnt;
    }
    public String getUpdatetime() {
        return updatetime;
    }
    public void setBiz(Biz biz) {
        this.biz = biz;
    }
    public void setCommentcnt(int commentcnt) {
        this.commentcnt = commentcnt;
    }
    public void setCommentcnt(Integer commentcnt) {
        this.commentcnt = commentcnt;
    }
    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
    public void setDescription(String description) {
        this.description = description;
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
    public void setFmsid(String fmsid) {
        this.fmsid = fmsid;
    }
    public void setIslike(Integer islike) {
        this.islike = islike;
    }
    /**
     * Autoboxes into Double; the Double overload also accepts null, and a literal null argument
     * resolves to it.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
    public void setOccurtime(String occurtime) {
        this.occurtime = occurtime;
    }
    /**
     * Keeps the caller's list by reference.
     */
    public void setPicsrc(List<Pic> picsrc) {
        this.picsrc = picsrc;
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
}
