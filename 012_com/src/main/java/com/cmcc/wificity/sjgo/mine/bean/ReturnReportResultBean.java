package com.cmcc.wificity.sjgo.mine.bean;

/**
 * 退货举报
 */
public final class ReturnReportResultBean {
	// 返回码
	public int status;
	// 描述
	public String msg;
	// 数据
	public ReturnReportBean data;
}
