package com.cmcc.wificity.sjgo.bean;

/**
 * 联系人信息
 * */
public final class ContactBean {
	/** 键 */
	public String key;

	/** 标题 */
	public String title;

	/** 摘要 */
	public String summary;

	/** 头像URL */
	public String iconUrl;
}
