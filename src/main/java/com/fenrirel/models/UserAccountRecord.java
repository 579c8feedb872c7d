package com.fenrirel.models;

/**
 * ClassName: UserAccountRecord Description: 用户账号流水记录
 * 
 * 
 */
public class UserAccountRecord implements IBaseModel {
	/**
	 * amount is text. Per the docs, the plus or minus direction lives in statusdesc, so read the
	 * two together.
	 */
	private String amount;
	private String createtime;
	private String reason;
	/**
	 * A bare boxed code with no values defined here. It reads null until set.
	 */
	private Integer status;
	private String statusdesc;
	/**
	 * Kept as received. Nothing here checks its format.
	 */
	private String usercardno;

	/**
	 * 获取金额
	 * 
	 * @return
	 */
	public String getAmount() {
		return amount;
	}

	/**
	 * 获取创建时间
	 * 
	 * @return
	 */
	public String getCreatetime() {
		return createtime;
	}

	/**
	 * 获取等原因
	 * 
	 * @return
	 */
	public String getReason() {
		return reason;
	}

	/**
	 * 获取当前状态
	 * 
	 * @return
	 */
	public Integer getStatus() {
		return status;
	}

	/**
	 * 获取到状态描述加号减号
	 * 
	 * @return
	 */
	public String getStatusdesc() {
		return statusdesc;
	}

	/**
	 * 获取等usercardno
	 * 
	 * @return
	 */
	public String getUsercardno() {
		return usercardno;
	}

	/**
	 * 设置金额
	 * 
	 * @param amount
	 */
	public void setAmount(String amount) {
		this.amount = amount;
	}

	/**
	 * 设置创建时间
	 * 
	 * @param createtime
	 */
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	/**
	 * 设置等原因
	 * 
	 * @param reason
	 */
	public void setReason(String reason) {
		this.reason = reason;
	}

	/**
	 * 设置当前状态
	 * 
	 * @param status
	 */
	public void setStatus(Integer status) {
		this.status = status;
	}

	/**
	 * 设置到状态描述加号减号
	 * 
	 * @param statusdesc
	 */
	public void setStatusdesc(String statusdesc) {
		this.statusdesc = statusdesc;
	}

	/**
	 * 设置等usercardno
	 * 
	 * @param usercardno
	 */
	public void setUsercardno(String usercardno) {
		this.usercardno = usercardno;
	}

	@Override
	public void parse(String json) {
	}
}
