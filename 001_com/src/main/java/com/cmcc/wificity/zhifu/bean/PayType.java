/*
 * Holds the outcome of a pay-type query: the result and resultdesc strings, plus one boolean per
 * payment method that stays false until its setter turns it on. PayTypeManager builds one per
 * response and copies result and resultdesc into it. It then sets a flag for each numeric code in
 * the obj list, so the flags show which methods the server allows.
 */
package com.cmcc.wificity.zhifu.bean;

import java.io.Serializable;

public class PayType implements Serializable{

	/**
	 * Filled from the JSON result field with optString, so a missing field becomes an empty string
	 * rather than null.
	 */
	private String result;
	private String resultdesc; // 返回码说明
	private boolean alipay ;  //支付宝支付
	private boolean cmpay ;   //和包支付
	private boolean tenpay ;  //财付通支付
	private boolean bank ;		//储蓄卡支付
	private boolean  credit;	//信用卡支付
	private boolean  jifen;  //积分兑换支付
	private boolean  huafei; //移动话费支付
	
	/**
	 * Set by code 11 in PayTypeManager; codes 8 and 9 set the kj_ flags below, and code 10 sets
	 * yijifu.
	 */
	private boolean alipay_anquan;  //支付宝安全支付
	
	private boolean  kj_huafei; //快捷支付-手机话费支付
	private boolean  kj_jifen; //快捷支付-积分支付
	private boolean  yijifu;  //易机付
	
	
	
	
	
	
	
	
	public String getResult() {
		return result;
	}
	public String getResultdesc() {
		return resultdesc;
	}
	public boolean isAlipay() {
		return alipay;
	}
	public boolean isAlipay_anquan() {
		return alipay_anquan;
	}
	public boolean isBank() {
		return bank;
	}
	public boolean isCmpay() {
		return cmpay;
	}
	public boolean isCredit() {
		return credit;
	}
	public boolean isHuafei() {
		return huafei;
	}
	public boolean isJifen() {
		return jifen;
	}
	public boolean isKj_huafei() {
		return kj_huafei;
	}
	public boolean isKj_jifen() {
		return kj_jifen;
	}
	public boolean isTenpay() {
		return tenpay;
	}
	public boolean isYijifu() {
		return yijifu;
	}
	public void setAlipay(boolean alipay) {
		this.alipay = alipay;
	}
	public void setAlipay_anquan(boolean alipay_anquan) {
		this.alipay_anquan = alipay_anquan;
	}
	public void setBank(boolean bank) {
		this.bank = bank;
	}
	public void setCmpay(boolean cmpay) {
		this.cmpay = cmpay;
	}
	public void setCredit(boolean credit) {
		this.credit = credit;
	}
	public void setHuafei(boolean huafei) {
		this.huafei = huafei;
	}
	public void setJifen(boolean jifen) {
		this.jifen = jifen;
	}
	public void setKj_huafei(boolean kj_huafei) {
		this.kj_huafei = kj_huafei;
	}
	public void setKj_jifen(boolean kj_jifen) {
		this.kj_jifen = kj_jifen;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public void setResultdesc(String resultdesc) {
		this.resultdesc = resultdesc;
	}
	public void setTenpay(boolean tenpay) {
		this.tenpay = tenpay;
	}
	public void setYijifu(boolean yijifu) {
		this.yijifu = yijifu;
	}
}
