package com.cmcc.wificity.violation.bean;

/**
 * One violation on a driver licence.
 */
public class ViolationDriverInfoBean {
	public String dabh;
	public String wfsj;
	public String wfdd;
	public String wfxwmc;
	public String fkje;
	public String jfz;
	public String clbm;
}
