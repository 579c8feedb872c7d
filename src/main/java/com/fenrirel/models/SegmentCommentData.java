package com.fenrirel.models;

import java.util.List;

/**
 * 碎片评论数据
 * 
 * 
 */
public class SegmentCommentData implements IBaseModel {
	/**
	 * The list is stored as given. num is a separate value and need not match its size.
	 */
	private List<SegmentCommentNode> comment;
	private Integer num;
	/**
	 * count is documented only by its name, and no relation to num is kept here.
	 */
	private Integer count;
	/**
	 * Per the accessor docs, star is the favourite count, not a rating.
	 */
	private Integer star;

	/**
	 * 获取评论列表
	 * 
	 * @return
	 */
	public List<SegmentCommentNode> getComment() {
		return comment;
	}

	/**
	 * 获取评论数量
	 * 
	 * @return
	 */
	public Integer getNum() {
		return num;
	}

	/**
	 * 获取count
	 * 
	 * @return
	 */
	public Integer getCount() {
		return count;
	}

	/**
	 * 获取收藏数量
	 * 
	 * @return
	 */
	public Integer getStar() {
		return star;
	}

	/**
	 * 设置评论列表
	 * 
	 * @param comment
	 */
	public void setComment(List<SegmentCommentNode> comment) {
		this.comment = comment;
	}

	/**
	 * 设置评论数量
	 * 
	 * @param num
	 */
	public void setNum(Integer num) {
		this.num = num;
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
	 * 设置收藏数量
	 * 
	 * @param star
	 */
	public void setStar(Integer star) {
		this.star = star;
	}

	@Override
	public void parse(String json) {
	}
}
