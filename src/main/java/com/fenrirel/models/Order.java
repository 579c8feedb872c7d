package com.fenrirel.models;

import java.util.List;

/**
 * ClassName: Order Description: 预约信息
 * 
 * 
 */
public class Order implements IBaseModel {
	/**
	 * biz and bid are stored separately. Setting one never updates the other, so they can
	 * disagree.
	 */
	private Biz biz;
	private String bid;
	/**
	 * bizSeatInfo and seat are independent fields, an object and an Integer. Neither setter
	 * touches the other.
	 */
	private BizSeatInfo bizSeatInfo;
	private String oid;
	private String authCode;

	private String createtime;
	private String bookname;
	private String bookphone;
	/**
	 * booksex, isbookmenu and ispay are boxed. A value missing from the response reads back null,
	 * which is distinct from the documented 0.
	 */
	private Integer booksex;
	private Integer isbookmenu;
	private Integer ispay;
	/**
	 * price is the amount after the discount. discountprice, despite its name, is the amount
	 * before it. As Float they carry binary rounding: 42.1f is stored as about 42.0999985.
	 */
	private Float price;
	private Float discountprice;
	private Integer dinnernum;
	private String eattime;

	/**
	 * setMenuinfo stores the caller's list itself. Later changes to that list show here, and it
	 * stays null until set.
	 */
	private List<Menuinfo> menuinfo;
	/**
	 * save is kept as its own value. Nothing here computes it from price and discountprice.
	 */
	private Float save;

	private String brid;
	private String remark;
	private String sorid;
	private String thirdid;

	private Integer seat;
	/**
	 * Uses a 0-10 scale where 10 is full price, not a 0-1 fraction.
	 */
	private Double discount;
	/**
	 * Kept as a String index such as "1", so compare it as text rather than as a number.
	 */
	private String specialofferkey;

	/**
	 * status is a bare code. The text to show the user is in statusdesc, which is set separately.
	 */
	private Integer status;

	private String statusdesc;
	/**
	 * showcomment and showcancel hold "0" or "1" as text. showpay is read by null versus non-null,
	 * so even "0" there counts as shown.
	 */
	private String showcomment;
	private String showcancel;
	private String commenttip;
	private String showpay;
	private String shownotdinner;
	/**
	 * Free text meant for display. Its numbers are part of the sentence, not separate fields.
	 */
	private String redenvelopetip;

	/**
	 * 获取预定者座位信息
	 * 
	 * @return
	 */
	public BizSeatInfo getBizSeatInfo() {
		return bizSeatInfo;
	}

	/**
	 * 获取订单 授权码
	 * 
	 * @return
	 */
	public String getAuthCode() {
		return authCode;
	}

	/**
	 * 设置订单 授权码
	 * 
	 * @param authCode
	 */
	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}

	/**
	 * 设置预定者座位信息
	 * 
	 * @param bizSeatInfo
	 */
	public void setBizSeatInfo(BizSeatInfo bizSeatInfo) {
		this.bizSeatInfo = bizSeatInfo;
	}

	/**
	 * 获取门店信息
	 * 
	 * @return
	 */
	public Biz getBiz() {
		return biz;
	}

	/**
	 * 获取门店id
	 * 
	 * @return
	 */
	public String getBid() {
		return bid;
	}

	/**
	 * 获取 预约编号
	 * 
	 * @return
	 */
	public String getOid() {
		return oid;
	}

	/**
	 * 获取 预约日期
	 * 
	 * @return
	 */
	public String getCreatetime() {
		return createtime;
	}

	/**
	 * 获取 预约人姓名
	 * 
	 * @return
	 */
	public String getBookname() {
		return bookname;
	}

	/**
	 * 获取 预约人手机号码
	 * 
	 * @return
	 */
	public String getBookphone() {
		return bookphone;
	}

	/**
	 * 获取 预约人性别 0保密 1先生 2女士
	 * 
	 * @return
	 */
	public Integer getBooksex() {
		return booksex;
	}

	/**
	 * 获取 是否预点菜单 0=没有点 1=已点
	 * 
	 * @return
	 */
	public Integer getIsbookmenu() {
		return isbookmenu;
	}

	/**
	 * 获取 是否支付预付金 0=没有支付 1=已支付
	 * 
	 * @return
	 */
	public Integer getIspay() {
		return ispay;
	}

	/**
	 * 获取 预点菜单信息
	 * 
	 * @return
	 */
	public List<Menuinfo> getMenuinfo() {
		return menuinfo;
	}

	/**
	 * 获取 订单折扣后价格
	 * 
	 * @return
	 */
	public Float getPrice() {
		return price;
	}

	/**
	 * 获取 节省金额
	 * 
	 * @return
	 */
	public Float getSave() {
		return save;
	}

	/**
	 * 获取 用餐人数
	 * 
	 * @return
	 */
	public Integer getDinnernum() {
		return dinnernum;
	}

	/**
	 * 获取 用餐时间
	 * 
	 * @return
	 */
	public String getEattime() {
		return eattime;
	}

	/**
	 * 获取 订单折扣前价格
	 * 
	 * @return
	 */
	public Float getDiscountprice() {
		return discountprice;
	}

	/**
	 * 获取 备注
	 * 
	 * @return
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * 获取 预约门店规则id
	 * 
	 * @return
	 */
	public String getBrid() {
		return brid;
	}

	/**
	 * 获取 系统预约记录id
	 * 
	 * @return
	 */
	public String getSorid() {
		return sorid;
	}

	/**
	 * 获取第三方预约流水号
	 * 
	 * @return
	 */
	public String getThirdid() {
		return thirdid;
	}

	/**
	 * 设置 预约编号
	 * 
	 * @param oid
	 *            预约编号
	 */
	public void setOid(String oid) {
		this.oid = oid;
	}

	/**
	 * 设置 预约日期
	 * 
	 * @param createtime
	 *            预约日期
	 */
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	/**
	 * 设置 预约人姓名
	 * 
	 * @param bookname
	 *            预约人姓名
	 */
	public void setBookname(String bookname) {
		this.bookname = bookname;
	}

	/**
	 * 设置 预约人手机号码
	 * 
	 * @param bookphone
	 *            预约人手机号码
	 */
	public void setBookphone(String bookphone) {
		this.bookphone = bookphone;
	}

	/**
	 * 设置 预约人性别 ，预约人性别 0保密 1先生 2女士
	 * 
	 * @param booksex
	 *            预约人性别
	 */
	public void setBooksex(Integer booksex) {
		this.booksex = booksex;
	}

	/**
	 * 设置 是否预点菜单 0=没有点 1=已点
	 * 
	 * @param isbookmenu
	 *            0=没有点 1=已点
	 */
	public void setIsbookmenu(Integer isbookmenu) {
		this.isbookmenu = isbookmenu;
	}

	/**
	 * 设置 是否支付预付金0=没有支付 1=已支付
	 * 
	 * @param ispay
	 *            0=没有支付 1=已支付
	 */
	public void setIspay(Integer ispay) {
		this.ispay = ispay;
	}

	/**
	 * 设置 预点菜单信息
	 * 
	 * @param menuinfo
	 *            预点菜单信息
	 */
	public void setMenuinfo(List<Menuinfo> menuinfo) {
		this.menuinfo = menuinfo;
	}

	/**
	 * 设置 订单折扣后价格
	 * 
	 * @param price
	 *            订单折扣后价格
	 */
	public void setPrice(Float price) {
		this.price = price;
	}

	/**
	 * 设置 节省金额
	 * 
	 * @param save
	 *            节省金额
	 */
	public void setSave(Float save) {
		this.save = save;
	}

	/**
	 * 设置 用餐人数
	 * 
	 * @param dinnernum
	 *            用餐人数
	 */
	public void setDinnernum(Integer dinnernum) {
		this.dinnernum = dinnernum;
	}

	/**
	 * 设置 用餐时间
	 * 
	 * @param eattime
	 *            用餐时间
	 */
	public void setEattime(String eattime) {
		this.eattime = eattime;
	}

	/**
	 * 设置 订单折扣前价格
	 * 
	 * @param discountprice
	 *            订单折扣前价格
	 */
	public void setDiscountprice(Float discountprice) {
		this.discountprice = discountprice;
	}

	/**
	 * 设置 门店信息
	 * 
	 * @param biz
	 *            门店信息
	 */
	public void setBiz(Biz biz) {
		this.biz = biz;
	}

	/**
	 * 设置 门店id
	 * 
	 * @param bid
	 *            门店id
	 */
	public void setBid(String bid) {
		this.bid = bid;
	}

	/**
	 * 设置 备注
	 * 
	 * @param remark
	 *            备注
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * 设置 预约门店规则id
	 * 
	 * @param brid
	 *            预约门店规则id
	 */
	public void setBrid(String brid) {
		this.brid = brid;
	}

	/**
	 * 设置 系统预约记录id
	 * 
	 * @param sorid
	 *            系统预约记录id
	 */
	public void setSorid(String sorid) {
		this.sorid = sorid;
	}

	/**
	 * 设置第三方预约流水号
	 * 
	 * @param thirdid
	 */
	public void setThirdid(String thirdid) {
		this.thirdid = thirdid;
	}

	/**
	 * 获取 特别推荐的下标{"1","2","3"}
	 * 
	 * @return
	 */
	public String getSpecialofferkey() {
		return specialofferkey;
	}

	/**
	 * 设置 特别推荐的下标{"1","2","3"}
	 * 
	 * @param specialofferkey
	 */
	public void setSpecialofferkey(String specialofferkey) {
		this.specialofferkey = specialofferkey;
	}

	/**
	 * 获取 折扣比例 0-10
	 * 
	 * @return
	 */
	public Double getDiscount() {
		return discount;
	}

	/**
	 * 获取 座位信息
	 * 
	 * @return
	 */
	public Integer getSeat() {
		return seat;
	}

	/**
	 * 设置 折扣比例 0-10 :10为无折扣
	 * 
	 * @param discount
	 */
	public void setDiscount(Double discount) {
		this.discount = discount;
	}

	/**
	 * 设置 座位信息
	 * 
	 * @param seat
	 */
	public void setSeat(Integer seat) {
		this.seat = seat;
	}

	/**
	 * 设置 订单状态说明
	 * 
	 * @param statusdesc
	 */
	public void setStatusdesc(String statusdesc) {
		this.statusdesc = statusdesc;
	}

	/**
	 * 获取 订单状态 用于标识预约状况
	 * 
	 * @return
	 */
	public Integer getStatus() {
		return status;
	}

	/**
	 * 设置 订单状态 用于标识预约状况
	 * 
	 * @param status
	 */
	public void setStatus(Integer status) {
		this.status = status;
	}

	/**
	 * 获取 状态描述
	 * 
	 * @return
	 */
	public String getStatusdesc() {
		return statusdesc;
	}

	@Override
	public void parse(String json) {
	}

	/**
	 * 设置是否显示点评按钮 0=不显示 1=显示
	 * 
	 * @param showcomment
	 */
	public void setShowcomment(String showcomment) {
		this.showcomment = showcomment;
	}

	/**
	 * 获取是否显示点评按钮 0=不显示 1=显示
	 * 
	 * @return
	 */
	public String getShowcomment() {
		return showcomment;
	}

	/**
	 * 设置是否显示取消预约按钮 0=不显示 1=显示
	 * 
	 * @param showcancel
	 */
	public void setShowcancel(String showcancel) {
		this.showcancel = showcancel;
	}

	/**
	 * 设置 点评按钮提示描述
	 * 
	 * @param commenttip
	 */
	public void setCommenttip(String commenttip) {
		this.commenttip = commenttip;
	}

	/**
	 * 获取是否显示取消预约按钮 0=不显示 1=显示
	 * 
	 * @return
	 */
	public String getShowcancel() {
		return showcancel;
	}

	/**
	 * 设置 是否显示支付按钮，null不显示，！=null显示
	 * 
	 * @param showpay
	 */
	public void setShowpay(String showpay) {
		this.showpay = showpay;
	}

	/**
	 * 获取 点评按钮提示描述
	 * 
	 * @return
	 */
	public String getCommenttip() {
		return commenttip;
	}

	/**
	 * 设置 是否显示‘未消费’按钮
	 * 
	 * @param shownotdinner
	 */
	public void setShownotdinner(String shownotdinner) {
		this.shownotdinner = shownotdinner;
	}

	/**
	 * 获取 是否显示支付按钮，null不显示，！=null显示
	 * 
	 * @return
	 */
	public String getShowpay() {
		return showpay;
	}

	/**
	 * 设置 需要发红包的提示语，如“成功拿到80个红包，分享给你吧。” 或“你已成0功拿到85个红包”等。
	 * 
	 * @param redenvelopetip
	 */
	public void setRedenvelopetip(String redenvelopetip) {
		this.redenvelopetip = redenvelopetip;
	}

	/**
	 * 获取 是否显示‘未消费’按钮
	 * 
	 * @return
	 */
	public String getShownotdinner() {
		return shownotdinner;
	}

	/**
	 * 获取 需要发红包的提示语，如“成功拿到80个红包，分享给你吧。” 或“你已成0功拿到85个红包”等。
	 * 
	 * @return
	 */
	public String getRedenvelopetip() {
		return redenvelopetip;
	}

	/** 桌位类型的名称，如“包间”或“大厅4人桌(1-4人)” */
	private String seat_kind;
	/** 所订桌数 */
	private Integer company;

	public void setSeat_kind(String seat_kind) {
		this.seat_kind = seat_kind;
	}

	public void setCompany(int company) {
		this.company = company;
	}

}
