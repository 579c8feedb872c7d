/*
 * Holds one city entry with its province and two spelling strings, pinyin and shortpinyin, as a
 * plain mutable bean. Nothing here derives shortpinyin from pinyin; each is set independently, so
 * code that sorts or searches by either must fill both.
 */
package com.fenrirel.models;

public class City implements IBaseModel {
	private String city;
	private String pinyin;
	private String province;
	private String shortpinyin;

	public String getCity() {
		return city;
	}

	public String getPinyin() {
		return pinyin;
	}

	public String getProvince() {
		return province;
	}

	public String getShortpinyin() {
		return shortpinyin;
	}

	@Override
	public void parse(String json) {
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setShortpinyin(String shortpinyin) {
		this.shortpinyin = shortpinyin;
	}

}
