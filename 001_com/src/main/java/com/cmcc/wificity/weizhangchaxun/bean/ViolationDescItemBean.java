/*
 * Holds one name/value pair, where the value is a boxed Double.
 */
package com.cmcc.wificity.weizhangchaxun.bean;

import java.io.Serializable;

public class ViolationDescItemBean implements Serializable {

	/**
	 * 包含违章名字，违章价值。
	 */
	private static final long serialVersionUID = 1L;

	private String NAME;
	/**
	 * Because VALUE is a boxed Double, it can be null. Unboxing it into a double, for example in
	 * arithmetic, then throws NullPointerException.
	 */
	private Double VALUE;
	public String getNAME() {
		return NAME;
	}
	public Double getVALUE() {
		return VALUE;
	}
	public void setNAME(String nAME) {
		NAME = nAME;
	}
	public void setVALUE(Double vALUE) {
		VALUE = vALUE;
	}
}
