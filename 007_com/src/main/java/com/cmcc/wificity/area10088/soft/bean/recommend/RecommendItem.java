package com.cmcc.wificity.area10088.soft.bean.recommend;

/** A recommended business package: its name and picture. */
public class RecommendItem {
	public String id;
	public String name;
	public String imageUrl;
}
