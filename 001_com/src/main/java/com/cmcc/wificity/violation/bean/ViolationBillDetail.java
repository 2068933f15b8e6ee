package com.cmcc.wificity.violation.bean;

/**
 * A car's yearly violation bill.
 */
public class ViolationBillDetail implements java.io.Serializable {
	public String platenumber;
	public String carType;
	public String code;
	public String hasAction;
	public ViolationBillDetialBs wzbs;
	public String[] wzac;
	public String[] wzacDesc;
	public String[] wzld;
	public String[] wzldDesc;
	public String isdisplay;
}
