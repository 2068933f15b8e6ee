package com.cmcc.wificity.sjgo.bean;

/**
 * 频道信息
 * */
public final class ChannelBean {
	/** 图片URL */
	public String imageUrl;

	/** 文字标签 */
	public String label;

	/** 链接URL */
	public String link;
}
