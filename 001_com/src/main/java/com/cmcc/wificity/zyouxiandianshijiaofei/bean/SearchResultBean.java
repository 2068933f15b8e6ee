package com.cmcc.wificity.zyouxiandianshijiaofei.bean;

/**
 * One search result: a name with its code (area code, postcode or phone number).
 */
public class SearchResultBean {
	private String name;
	private String code;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
