package com.fenrirel.models;

import java.util.List;

/**
 * 碎片收藏数据
 * 
 * 
 */
public class SegmentFlowerData implements IBaseModel {

	/**
	 * count, num and star are stored as received. None of them is derived from the size of the
	 * user list.
	 */
	private Integer count;
	private Integer num;
	private Integer star;
	/**
	 * The list is kept as the caller's own reference. It stays null until set.
	 */
	private List<UserRelationShip> user;

	/**
	 * 获取count
	 * 
	 * @return
	 */
	public Integer getCount() {
		return count;
	}

	/**
	 * 获取num
	 * 
	 * @return
	 */
	public Integer getNum() {
		return num;
	}

	/**
	 * 获取star
	 * 
	 * @return
	 */
	public Integer getStar() {
		return star;
	}

	/**
	 * 获取user
	 * 
	 * @return
	 */
	public List<UserRelationShip> getUser() {
		return user;
	}

	/**
	 * 设置count
	 * 
	 * @param count
	 */
	public void setCount(Integer count) {
		this.count = count;
	}

	/**
	 * 设置num
	 * 
	 * @param num
	 */
	public void setNum(Integer num) {
		this.num = num;
	}

	/**
	 * 设置star
	 * 
	 * @param star
	 */
	public void setStar(Integer star) {
		this.star = star;
	}

	/**
	 * 设置user
	 * 
	 * @param user
	 */
	public void setUser(List<UserRelationShip> user) {
		this.user = user;
	}

	@Override
	public void parse(String json) {
	}
}
