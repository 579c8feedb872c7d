/*
 * Describes one menu item as a mutable bean and carries a count used to price it. getTotalFee
 * multiplies count by discountprice on every call, while getTotalfee returns a separately stored
 * integer, so the two can disagree. Several getters return primitives and unbox wrapper fields, so
 * they throw NullPointerException while those fields are unset.
 */
package com.fenrirel.models;

public class BizMenu implements IBaseModel
{
	private Integer bid;
	private Integer bmid;
	/**
	 * A primitive int, so a new item starts at 0 and getTotalFee gives 0.0 until setCount is
	 * called.
	 */
	private int count;
	private Integer hot;
	private Integer isbranddish;
	private Integer isnew;
	private Integer isrecommend;
	private Integer make;
	private String makeid;
	private String makename;
	private String name;
	private Pic picsrc;
	private Double price;
	private Double discountprice;//此价格乘以count就算得到总价
	private Integer standard;
	private String standardid;
	private String standardname;
	private Integer totalfee;
	private String  url;

	/**
	 * Unboxes the Integer bid, so a null bid throws NullPointerException. getBmid behaves the same
	 * way for bmid.
	 */
	public int getBid()
	{
		return bid;
	}

	public int getBmid()
	{
		return bmid;
	}

	public int getCount() {
		return count;
	}

	public Double getDiscountprice() {
		return discountprice;
	}

	public Integer getHot()
	{
		return hot;
	}

	public Integer getIsbranddish() {
		return isbranddish;
	}

	public Integer getIsnew()
	{
		return isnew;
	}

	public Integer getIsrecommend() {
		return isrecommend;
	}

	public Integer getMake()
	{
		return make;
	}

	public String getMakeid()
	{
		return makeid;
	}

	public String getMakename() {
		return makename;
	}

	public String getName()
	{
		return name;
	}

	public Pic getPicsrc()
	{
		return picsrc;
	}

	public Double getPrice()
	{
		return price;
	}

	public Integer getStandard() {
		return standard;
	}

	public String getStandardid() {
		return standardid;
	}

	public String getStandardname() {
		return standardname;
	}

	/**
	 * Computed on each call and not cached. For example, count 3 with discountprice 12.5 gives
	 * 37.5. It unboxes discountprice, so it throws NullPointerException if no discount price was
	 * set.
	 */
	public double getTotalFee() {
		return count * discountprice;
	}

	/**
	 * Returns the stored totalfee, not the product computed above. The two method names differ
	 * only in the case of F. It throws NullPointerException if totalfee was never set.
	 */
	public int getTotalfee()
	{
		return totalfee;
	}

	public String getUrl() {
		return url;
	}




	@Override
	public void parse(String json) {
	}

	public void setBid(int bid)
	{
		this.bid = bid;
	}

	public void setBid(Integer bid)
	{
		this.bid = bid;
	}

	public void setBmid(int bmid)
	{
		this.bmid = bmid;
	}

	public void setBmid(Integer bmid)
	{
		this.bmid = bmid;
	}

	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * Unboxes into the int field, so passing null throws NullPointerException instead of clearing
	 * the count.
	 */
	public void setCount(Integer count) {
		this.count = count;
	}

	public void setDiscountprice(Double discountprice) {
		this.discountprice = discountprice;
	}

	public void setHot(Integer hot)
	{
		this.hot = hot;
	}

	public void setIsbranddish(Integer isbranddish) {
		this.isbranddish = isbranddish;
	}

	public void setIsnew(Integer isnew)
	{
		this.isnew = isnew;
	}

	public void setIsrecommend(Integer isrecommend) {
		this.isrecommend = isrecommend;
	}

	public void setMake(Integer make)
	{
		this.make = make;
	}

	public void setMakeid(String makeid)
	{
		this.makeid = makeid;
	}

	public void setMakename(String makename) {
		this.makename = makename;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setPicsrc(Pic picsrc)
	{
		this.picsrc = picsrc;
	}

	public void setPrice(Double price)
	{
		this.price = price;
	}

	public void setStandard(Integer standard) {
		this.standard = standard;
	}

	public void setStandardid(String standardid) {
		this.standardid = standardid;
	}

	public void setStandardname(String standardname) {
		this.standardname = standardname;
	}

	public void setTotalfee(int totalfee) {
		this.totalfee = totalfee;
	}

	public void setTotalfee(Integer totalfee)
	{
		this.totalfee = totalfee;
	}

	public void setUrl(String url) {
		this.url = url;
	}
	
}
