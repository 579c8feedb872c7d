package com.fenrirel.models;

/**
 * 碎片评论节点
 * 
 * 
 */
public class SegmentCommentNode {

	/**
	 * Pairs a comment with its author. Either may be null, and nothing links comment ids to the
	 * user.
	 */
	private SegmentComment comment;
	private User user;

	/**
	 * 获取评论
	 * 
	 * @return
	 */
	public SegmentComment getComment() {
		return comment;
	}

	/**
	 * 获取用户信息
	 * 
	 * @return
	 */
	public User getUser() {
		return user;
	}

	/**
	 * 设置评论
	 * 
	 * @param comment
	 */
	public void setComment(SegmentComment comment) {
		this.comment = comment;
	}

	/**
	 * 设置用户信息
	 * 
	 * @param user
	 */
	public void setUser(User user) {
		this.user = user;
	}
}
