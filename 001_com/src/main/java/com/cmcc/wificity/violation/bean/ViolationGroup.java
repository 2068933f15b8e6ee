package com.cmcc.wificity.violation.bean;

import java.util.List;

/**
 * A driver licence's violations: counts and the list of them.
 */
public class ViolationGroup {
	public String name;
	public String code;
	public List<ViolationDriverInfoBean> items;
}
