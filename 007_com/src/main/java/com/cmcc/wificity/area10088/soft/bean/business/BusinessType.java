package com.cmcc.wificity.area10088.soft.bean.business;

/** A kind of add-on business (a tab of 叠加业务): its name and code. */
public class BusinessType {
	public String name;
	public String code;
}
