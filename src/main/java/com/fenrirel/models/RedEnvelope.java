package com.fenrirel.models;

/**
 * 红包
 * 
 * 
 */
public class RedEnvelope implements IBaseModel {

	private static final long serialVersionUID = 2097642307940510024L;

	private String desc;
	private String oid;
	/**
	 * num and opennum are Strings. Parse them before any arithmetic or comparison.
	 */
	private String num;
	/**
	 * The total amount across the envelopes, held as a Float, so expect binary rounding in the
	 * cents.
	 */
	private Float money;
	/**
	 * reid and oid are separate ids. setOid does not look up or check the order.
	 */
	private String reid;
	/**
	 * Kept as text. No flag values are defined in this class.
	 */
	private String isrebate;
	/**
	 * Raw text. Nothing here parses it or checks for expiry.
	 */
	private String expiredate;
	private String wapurl;
	private String shareurl;
	private String opennum;

	/**
	 * 描述
	 * 
	 * @return
	 */
	public String getDesc() {
		return desc;
	}

	/**
	 * 订单id
	 * 
	 * @return
	 */
	public String getOid() {
		return oid;
	}

	/**
	 * 红包数量
	 * 
	 * @return
	 */
	public String getNum() {
		return num;
	}

	/**
	 * 总金额
	 * 
	 * @return
	 */
	public Float getMoney() {
		return money;
	}

	/**
	 * 红包id
	 * 
	 * @return
	 */
	public String getReid() {
		return reid;
	}

	/**
	 * 是否回扣客户
	 * 
	 * @return
	 */
	public String getIsrebate() {
		return isrebate;
	}

	/**
	 * 过期时间
	 * 
	 * @return
	 */
	public String getExpiredate() {
		return expiredate;
	}

	/**
	 * 红包规则链接
	 * 
	 * @return
	 */
	public String getWapurl() {
		return wapurl;
	}

	/**
	 * 分享链接
	 * 
	 * @return
	 */
	public String getShareurl() {
		return shareurl;
	}

	/**
	 * 打开数量
	 * 
	 * @return
	 */
	public String getOpennum() {
		return opennum;
	}

	/**
	 * 设置
	 * 
	 * @param desc
	 */
	public void setDesc(String desc) {
		this.desc = desc;
	}

	/**
	 * 设置
	 * 
	 * @param oid
	 */
	public void setOid(String oid) {
		this.oid = oid;
	}

	/**
	 * 设置
	 * 
	 * @param num
	 */
	public void setNum(String num) {
		this.num = num;
	}

	/**
	 * 设置
	 * 
	 * @param money
	 */
	public void setMoney(Float money) {
		this.money = money;
	}

	/**
	 * 设置
	 * 
	 * @param reid
	 */
	public void setReid(String reid) {
		this.reid = reid;
	}

	/**
	 * 设置
	 * 
	 * @param isrebate
	 */
	public void setIsrebate(String isrebate) {
		this.isrebate = isrebate;
	}

	/**
	 * 设置
	 * 
	 * @param expiredate
	 */
	public void setExpiredate(String expiredate) {
		this.expiredate = expiredate;
	}

	/**
	 * 设置
	 * 
	 * @param wapurl
	 */
	public void setWapurl(String wapurl) {
		this.wapurl = wapurl;
	}

	/**
	 * 设置
	 * 
	 * @param shareurl
	 */
	public void setShareurl(String shareurl) {
		this.shareurl = shareurl;
	}

	/**
	 * 设置
	 * 
	 * @param opennum
	 */
	public void setOpennum(String opennum) {
		this.opennum = opennum;
	}

	@Override
	public void parse(String json) {

	}

}
