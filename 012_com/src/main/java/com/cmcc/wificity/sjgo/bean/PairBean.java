package com.cmcc.wificity.sjgo.bean;

/**
 * 键值对
 * */
public final class PairBean {
	/** 键 */
	public String key;

	/** 值 */
	public String value;
}
