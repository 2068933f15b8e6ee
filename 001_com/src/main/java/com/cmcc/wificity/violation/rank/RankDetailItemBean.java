package com.cmcc.wificity.violation.rank;

/**
 * One row of a ranking detail: a name and its share.
 */
public class RankDetailItemBean {
	private String name;
	private String value;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
