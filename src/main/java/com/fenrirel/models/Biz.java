/*
 * Holds one business record as a mutable bean of nullable wrapper fields, filled through setters,
 * read through getters and duplicated with clone. Several numeric fields have two setter
 * overloads, one primitive and one wrapper, and both write the same wrapper field, so only the
 * wrapper overload can store null. Getters that return a primitive unbox their field and throw
 * NullPointerException while it is still null.
 */
package com.fenrirel.models;

public class Biz implements IBaseModel, Cloneable {

	/** A shallow copy, so that a caller can change fields of the copy only. */
	@Override
	public Object clone() throws CloneNotSupportedException {
		// Object.clone copies field values, so the copy and the original point at the same Pic
		// instance. Changing a property of that Pic through either object shows in both.
		// Reassigning picsrc on one of them does not affect the other.
		return super.clone();
	}

	private String bid;
	private String name;
	private Float bizaveragecost;
	private String businesszone;
	private Pic picsrc;
	private String address;
	private String tel;
	private Integer discount;
	private Double latitude;
	private Integer maincid;
	private Double longitude;
	private Integer status;
	private Integer isbook;
	private String maincuisine;
	private String dis;
	private String goodratio;
	private String gourmetrecommend;
	private String county;
	private String tagcuisine;
	private String city;
	
	private Integer onlineoffline; 
	private Double grade;
	
	
	public String getAddress() {
		return address;
	}

	public String getBid() {
		return bid;
	}

	/**
	 * Unboxes the Float field. After setBizaveragecost(35f) it returns 35.0f, but it throws
	 * NullPointerException if the value was never set or was set to null.
	 */
	public float getBizaveragecost() {
		return bizaveragecost;
	}

	public String getBusinesszone() {
		return businesszone;
	}

	public String getCity() {
		return city;
	}

	public String getCounty() {
		return county;
	}

	public String getDis() {
		return dis;
	}

	public Integer getDiscount() {
		return discount;
	}

	public String getGoodratio() {
		return goodratio;
	}

	public String getGourmetrecommend() {
		return gourmetrecommend;
	}

	public Double getGrade() {
		return grade;
	}

	public Integer getIsbook() {
		return isbook;
	}

	/**
	 * Unboxes latitude, so a record without a latitude throws NullPointerException here rather
	 * than returning 0. getLongitude, getMaincid and getStatus follow the same rule for their
	 * fields.
	 */
	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public int getMaincid() {
		return maincid;
	}

	public String getMaincuisine() {
		return maincuisine;
	}

	public String getName() {
		return name;
	}

	public Integer getOnlineoffline() {
		return onlineoffline;
	}

	public Pic getPicsrc() {
		return picsrc;
	}

	public int getStatus() {
		return status;
	}

	public String getTagcuisine() {
		return tagcuisine;
	}

	public String getTel() {
		return tel;
	}

	@Override
	public void parse(String json) {
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setBid(String bid) {
		this.bid = bid;
	}

	/**
	 * Autoboxes into the Float field. A null literal cannot match float, so
	 * setBizaveragecost(null) resolves to the Float overload below, which is the only way to clear
	 * the value.
	 */
	public void setBizaveragecost(float bizaveragecost) {
		this.bizaveragecost = bizaveragecost;
	}

	public void setBizaveragecost(Float bizaveragecost) {
		this.bizaveragecost = bizaveragecost;
	}

	public void setBusinesszone(String businesszone) {
		this.businesszone = businesszone;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCounty(String county) {
		this.county = county;
	}

	public void setDis(String dis) {
		this.dis = dis;
	}

	public void setDiscount(Integer discount) {
		this.discount = discount;
	}

	public void setGoodratio(String goodratio) {
		this.goodratio = goodratio;
	}

	public void setGourmetrecommend(String gourmetrecommend) {
		this.gourmetrecommend = gourmetrecommend;
	}

	/**
	 * Both setGrade overloads write the same Double field. getGrade returns the wrapper, so unlike
	 * latitude an unset grade reads back as null instead of throwing.
	 */
	public void setGrade(double grade) {
		this.grade = grade;
	}

	public void setGrade(Double grade) {
		this.grade = grade;
	}

	public void setIsbook(Integer isbook) {
		this.isbook = isbook;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	/**
	 * Autoboxes into the Integer field. The getter unboxes it back to int, so a later
	 * setMaincid(Integer null) makes getMaincid throw.
	 */
	public void setMaincid(int maincid) {
		this.maincid = maincid;
	}

	public void setMaincid(Integer maincid) {
		this.maincid = maincid;
	}

	public void setMaincuisine(String maincuisine) {
		this.maincuisine = maincuisine;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOnlineoffline(Integer onlineoffline) {
		this.onlineoffline = onlineoffline;
	}

	public void setPicsrc(Pic picsrc) {
		this.picsrc = picsrc;
	}


	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * Accepts null, but getStatus returns int and then throws NullPointerException until a
	 * non-null status is set again.
	 */
	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setTagcuisine(String tagcuisine) {
		this.tagcuisine = tagcuisine;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}


}
