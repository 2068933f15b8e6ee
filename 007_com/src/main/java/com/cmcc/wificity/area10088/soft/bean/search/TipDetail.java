package com.cmcc.wificity.area10088.soft.bean.search;

/** A 4G tip (小贴士) or search hit: its text, and the business page it leads to. */
public class TipDetail {
	public String id;
	public String title;
	public String content;
	public String url;
	public String actionName;
	public String actPara;
}
