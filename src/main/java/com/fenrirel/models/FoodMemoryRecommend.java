/*
 * Wraps a recommended FoodMemory with its own preface text, a category picture, a follow flag and
 * a like flag, all passed through plain accessors.
 */
package com.fenrirel.models;

/**
 * 内容摘要:推荐美食帖<br>
 * 
 */
public class FoodMemoryRecommend implements IBaseModel {
    private static final long serialVersionUID = -6255767201969675604L;
    /** 推荐美食帖 */
    private FoodMemory foodmemory;
    /** 推荐美食帖前言 */
    private String content;
    /** 推荐美食帖分类图片 */
    private Pic picsrc;
    /** 判断是不是关注了this用户， 1对应已经关注，0对应没有关注 */
    private int relationship;
    /** 当前用户是否赞过此推荐美食帖 0代表未赞，1代表赞过 */
    private Integer islike;
    @Override
    public void parse(String jsonStr) {
    }
    public String getContent() {
        return content;
    }
    public FoodMemory getFoodmemory() {
        return foodmemory;
    }
    /**
     * Boxed, so it can be null, which is neither of the listed values 0 and 1.
     */
    public Integer getIslike() {
        return islike;
    }
    public Pic getPicsrc() {
        return picsrc;
    }
    /**
     * An unset value reads as 0, the value listed as not followed, because the field is a
     * primitive int.
     */
    public int getRelationship() {
        return relationship;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public void setFoodmemory(FoodMemory foodmemory) {
        this.foodmemory = foodmemory;
    }
    public void setIslike(Integer islike) {
        this.islike = islike;
    }
    public void setPicsrc(Pic picsrc) {
        this.picsrc = picsrc;
    }
    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }
}
