/*
 * Bundles one top-foodie recommendation: a User, a FoodMemory, a Biz and a follow flag, each with
 * a plain getter and setter.
 */
package com.fenrirel.models;

/**
 * 王牌吃货 推荐内容 <br>
 * 
 */
public class GourmetRecommend implements IBaseModel {
    /**
     * Fixes the serialized class version for Java serialization of stored instances.
     */
    private static final long serialVersionUID = -3993281092293501451L;
    /** 用户 */
    private User user;
    /** 美食帖 */
    private FoodMemory foodmemory;
    /** 餐厅 */
    private Biz biz;
    /** 关注关系 0 未关注 1 关注 */
    private int relationship;
    @Override
    public void parse(String jsonStr) {

    }
    
    public Biz getBiz() {
        return biz;
    }

    public FoodMemory getFoodmemory() {
        return foodmemory;
    }

    /**
     * The field is a primitive int, so an unset value reads as 0, meaning not followed.
     */
    public int getRelationship() {
        return relationship;
    }

    public User getUser() {
        return user;
    }

    public void setBiz(Biz biz) {
        this.biz = biz;
    }

    public void setFoodmemory(FoodMemory foodmemory) {
        this.foodmemory = foodmemory;
    }

    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
