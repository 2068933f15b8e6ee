package com.cmcc.wificity.violation.bean;

/**
 * One bar of the yearly bill's chart: a place, its count, the bar's length and drawable, and its label.
 */
public class BillItem {
	/** The drawable of the bar. */
	public int sequence;
	/** The bar's length in ninths. */
	public int count;
	public String title;
	public String message;
	public String code;
}
