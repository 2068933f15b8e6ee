package com.cmcc.wificity.sjgo.bean;

/**
 * Public mutable fields with no checks, so any of them may be null.
 */
public final class AddressBean2 {
	/** 名称 */
	public String name;

	/** 描述 */
	public String description;

	/** 代码 */
	public String code;

	/** URL地址 */
	public String url;
}
