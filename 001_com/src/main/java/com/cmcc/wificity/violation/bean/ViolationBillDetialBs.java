package com.cmcc.wificity.violation.bean;

/**
 * The counts of a yearly bill (violations, points, fines) and their rank among all car owners.
 */
public class ViolationBillDetialBs implements java.io.Serializable {
	public String cs;
	public String cspm;
	public String fk;
	public String fkpm;
	public String jf;
	public String jfpm;
}
