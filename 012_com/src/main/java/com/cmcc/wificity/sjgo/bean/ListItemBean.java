package com.cmcc.wificity.sjgo.bean;

/**
 * 列表 - 行
 * */
public final class ListItemBean {
	public String title; // 标题

	public String subtitle; // 子标题

	/**
	 * Kept as given. Nothing here checks that it is a valid link.
	 */
	public String url; // 跳转链接
}
