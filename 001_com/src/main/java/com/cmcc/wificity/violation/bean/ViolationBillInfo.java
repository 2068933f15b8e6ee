package com.cmcc.wificity.violation.bean;

/**
 * An accident record (party, responsibility, date, place).
 */
public class ViolationBillInfo {
	public String name;
	public String code;
	public String value;
	public String unit;
}
