package com.cmcc.wificity.violation.bean;

import java.util.List;

/**
 * One page of the replies to a post.
 */
public class ViolationDetailList {
	public String page;
	public String pageSize;
	public String totalPage;
	public String totalRecord;
	public List<ViolationItemDetail> data;
}
