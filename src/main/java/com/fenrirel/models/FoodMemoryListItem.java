/*
 * Wraps one FoodMemory as a list entry, plus a follow flag and a like flag for the current user.
 */
package com.fenrirel.models;

/**
 * 内容摘要:推荐美食帖列表<br>
 * 
 */
public class FoodMemoryListItem implements IBaseModel {
    private static final long serialVersionUID = -1773898514898939946L;
    /** 推荐美食帖 */
    private FoodMemory foodmemory;
    /** 判断是不是关注了this用户，0表示没有 关注，1表示已经关注 */
    private int relationship;
    /** 当前用户是否赞过此美食帖 0代表未赞，1代表赞过。 */
    private Integer islike;
    @Override
    public void parse(String jsonStr) {
    }
    public FoodMemory getFoodmemory() {
        return foodmemory;
    }
    public Integer getIslike() {
        return islike;
    }
    /**
     * The field is primitive, so an unset value reads as 0, which the field's comment gives as not
     * followed.
     */
    public int getRelationship() {
        return relationship;
    }
    public void setFoodmemory(FoodMemory foodmemory) {
        this.foodmemory = foodmemory;
    }
    public void setIslike(Integer islike) {
        this.islike = islike;
    }
    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }
}
