/*
 * Wraps one recommended entry whose type string tells which payload to read: biz for a store or
 * foodmemory for a fragment, plus a separate image. Nothing here checks that the filled payload
 * matches type, and parse is empty, so values arrive only through the setters.
 */
package com.fenrirel.models;

/**
 * ClassName: RecommendBiz Description: 推荐门店
 * 
 * 
 */
public class RecommendBiz implements IBaseModel {

	private static final long serialVersionUID = -3370288071261801551L;

	/**
	 * 类型：‘biz’：门店 ‘foodmemory’：碎片
	 */
	private String type;

	private Biz biz;

	private FoodMemory foodmemory;
	
	private Pic picsrc;

	/**
	 * 获取 类型 ‘biz’：门店 ‘foodmemory’：碎片
	 * 
	 * @return
	 */
	public String getType() {
		return type;
	}

	/**
	 * 获取门店数据
	 * 
	 * @return
	 */
	public Biz getBiz() {
		return biz;
	}
	
	public Pic getPicsrc() {
		return picsrc;
	}

	public void setPicsrc(Pic picsrc) {
		this.picsrc = picsrc;
	}

	/**
	 * 获取碎片数据
	 * 
	 * @return
	 */
	public FoodMemory getFoodmemory() {
		return foodmemory;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setBiz(Biz biz) {
		this.biz = biz;
	}

	public void setFoodmemory(FoodMemory foodmemory) {
		this.foodmemory = foodmemory;
	}

	@Override
	public void parse(String json) {

	}
}
