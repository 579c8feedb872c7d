package com.fenrirel.models;

/**
 * ClassName: Menuinfo Description: 门店菜谱信息
 * 
 * 
 */
public class Menuinfo implements IBaseModel {

	/**
	 * One pre-ordered dish line. Every field is boxed, so an unset value reads back as null, not
	 * 0, and callers must check before unboxing.
	 */
	private String bmid;
	private String makeid;
	private String makename;
	private String name;
	/**
	 * Held as a Double, though the docs show the price as the text "42". The setter accepts only a
	 * Double, so turning that text into a number happens before this object is filled.
	 */
	private Double price;
	private Integer quantity;
	/**
	 * standardid and standardname come as a pair, like makeid and makename. Setting one never
	 * updates the other.
	 */
	private String standardid;
	private String standardname;

	/**
	 * 获取预点菜单id
	 * 
	 * @return
	 */
	public String getBmid() {
		return bmid;
	}

	/**
	 * 获取做法id
	 * 
	 * @return
	 */
	public String getMakeid() {
		return makeid;
	}

	/**
	 * 获取做法名称
	 * 
	 * @return
	 */
	public String getMakename() {
		return makename;
	}

	/**
	 * 获取菜谱名称
	 * 
	 * @return
	 */
	public String getName() {
		return name;
	}

	/**
	 * 获取菜品价格
	 * 
	 * @return "price": "42",
	 */
	public Double getPrice() {
		return price;
	}

	/**
	 * 获取菜品数量
	 * 
	 * @return
	 */
	public Integer getQuantity() {
		return quantity;
	}

	/**
	 * 获取菜品规格id
	 * 
	 * @return
	 */
	public String getStandardid() {
		return standardid;
	}

	/**
	 * 获取菜品规格名称
	 * 
	 * @return
	 */
	public String getStandardname() {
		return standardname;
	}

	@Override
	public void parse(String json) {
	}

	/**
	 * 设置预点菜单id
	 * 
	 * @param bmid
	 */
	public void setBmid(String bmid) {
		this.bmid = bmid;
	}

	/**
	 * 设置做法id
	 * 
	 * @param makeid
	 */
	public void setMakeid(String makeid) {
		this.makeid = makeid;
	}

	/**
	 * 设置做法名称
	 * 
	 * @param makename
	 */
	public void setMakename(String makename) {
		this.makename = makename;
	}

	/**
	 * 设置菜谱名称
	 * 
	 * @param name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 设置菜品价格
	 * 
	 * @param price
	 *            "price": "42",
	 */
	public void setPrice(Double price) {
		this.price = price;
	}

	/**
	 * 设置菜品数量
	 * 
	 * @param quantity
	 */
	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}

	/**
	 * 设置菜品规格id
	 * 
	 * @param standardid
	 */
	public void setStandardid(String standardid) {
		this.standardid = standardid;
	}

	/**
	 * 设置菜品规格名称
	 * 
	 * @param standardname
	 */
	public void setStandardname(String standardname) {
		this.standardname = standardname;
	}

}
