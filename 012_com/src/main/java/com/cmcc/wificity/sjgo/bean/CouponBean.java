package com.cmcc.wificity.sjgo.bean;

import java.io.Serializable;

public class CouponBean implements Serializable {

	private String couponCode;
	private String errMsg;
	private String couponAmt;
	private String result_code;
	private String result_msg;
	private String errCode;
	private String saleAmt;
	private String couponName;

	public String getCouponCode() {
		return couponCode;
	}

	public String getErrMsg() {
		return errMsg;
	}

	public String getCouponAmt() {
		return couponAmt;
	}

	public void setResult_code(String result_code) {
		this.result_code = result_code;
	}

	public void setResult_msg(String result_msg) {
		this.result_msg = result_msg;
	}

	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}

	public void setSaleAmt(String saleAmt) {
		this.saleAmt = saleAmt;
	}

	public void setCouponAmt(String couponAmt) {
		this.couponAmt = couponAmt;
	}

	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}

	public void setCouponCode(String couponCode) {
		this.couponCode = couponCode;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

}
