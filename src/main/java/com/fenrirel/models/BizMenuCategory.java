/*
 * Groups a list of BizMenu items under one category with a string id, a name and a num value. num
 * is stored on its own and is not computed from the list, so it equals the list size only if the
 * caller sets it that way.
 */
package com.fenrirel.models;

import java.util.List;

public class BizMenuCategory implements IBaseModel
{
	private List<BizMenu> bizmenu;
	private String bmcid;
	private String name;
	private Integer num;
	public List<BizMenu> getBizmenu() {
		return bizmenu;
	}
	
	public String getBmcid() {
		return bmcid;
	}
	
	public String getName() {
		return name;
	}
	public Integer getNum() {
		return num;
	}
	
	@Override
	public void parse(String json) {
	}
	public void setBizmenu(List<BizMenu> bizmenu) {
		this.bizmenu = bizmenu;
	}
	
	public void setBmcid(String bmcid) {
		this.bmcid = bmcid;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	public void setNum(Integer num) {
		this.num = num;
	}
	
}
