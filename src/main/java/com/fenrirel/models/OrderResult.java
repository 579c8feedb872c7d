package com.fenrirel.models;

import java.util.List;

/**
 * ClassName: OrderResult Description: 预约信息返回
 * 
 * 
 */
public class OrderResult implements IBaseModel {
	private String oid;
	/**
	 * The setter docs list 0=failure, 1=success, 2=already booked and 3=a valid booking already
	 * exists. Callers must handle 2 and 3 as well as the 0 and 1 named on the getter.
	 */
	private Integer ordersuccess;
	/**
	 * A String, so compare against "0" and "1" as text. It is not an Integer.
	 */
	private String discountinfo; // 特价标记 0:非特价 1：特价
	/**
	 * The setter stores the given list itself, without copying it.
	 */
	private List<Invitationcardarr> invitationcardarr;
	/**
	 * The red-envelope passphrase, kept exactly as received.
	 */
	private String requeststr;
	private Integer notbiztime;

	/**
	 * 获取 特价标记 0:非特价 1：特价
	 * 
	 * @return
	 */

	public String getDiscountinfo() {
		return discountinfo;
	}

	/**
	 * 设置 特价标记 0:非特价 1：特价
	 * 
	 */

	public void setDiscountinfo(String discountinfo) {
		this.discountinfo = discountinfo;
	}

	public List<Invitationcardarr> getInvitationcardarr() {
		return invitationcardarr;
	}

	public String getOid() {
		return oid;
	}

	public void setInvitationcardarr(List<Invitationcardarr> invitationcardarr) {
		this.invitationcardarr = invitationcardarr;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	@Override
	public void parse(String json) {
	}

	/**
	 * 获取 下单结果 0=失败 1=成功
	 * 
	 * @return
	 */
	public Integer getOrdersuccess() {
		return ordersuccess;
	}

	/**
	 * 设置 下单结果 0=失败 1=成功；2=已预约订单；3=已预约有效订单，不能生成新的订单
	 * 
	 * @param ordersuccess
	 */
	public void setOrdersuccess(Integer ordersuccess) {
		this.ordersuccess = ordersuccess;
	}

	/**
	 *  红包口令：红包赠送的口令
	 * @return
	 */
	public String getRequeststr() {
		return requeststr;
	}

	/**
	 * 红包口令：红包赠送的口令
	 * @param requeststr
	 */
	public void setRequeststr(String requeststr) {
		this.requeststr = requeststr;
	}

	public Integer getNotbiztime() {
		return notbiztime;
	}

	public void setNotbiztime(Integer notbiztime) {
		this.notbiztime = notbiztime;
	}
}
