package com.cmcc.wificity.sjgo.mine.bean;

/**
 * 分页信息
 */
public final class PageInfoBean {
	/**
	 * Current page number as sent by the server. It is 0 when absent from the response.
	 */
	public int currentPage;
	// 总页数
	public int pageNum;
	// 每页数量
	public int pageSize;
	// 总个数
	public int totleNum;
}
