package com.cmcc.wificity.sjgo.mine.bean;

/**
 * 退货举报
 */
public final class ReturnReportBean {
	// **联系电话
	public String phone;
	// **退货须知
	public String returnReport;
}
