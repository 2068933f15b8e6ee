package com.cmcc.wificity.violation.bean;

import java.util.List;

/**
 * One page of the posts of a topic.
 */
public class ViolationSummary {
	public String page;
	public String pageSize;
	public String totalPage;
	public String totalRecord;
	public List<ViolationItemInfo> data;
}
