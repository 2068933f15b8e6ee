package com.cmcc.wificity.zhifu.bean;

import java.io.Serializable;

/**
 * @Description:支付接口返回用户支付方式bean
 * 
 */
public class ZhifuResBean implements Serializable {

	private String code;
	private String msg;
	/**
	 * Raw obj text as received; the boolean flags below are kept separately and are not derived
	 * from it here.
	 */
	private String obj;
	private boolean alipay;
	private boolean cmpay;
	private boolean tenpay;
	private boolean bank;

	private boolean credit;
	
    private boolean jifen;
	
    private boolean huafei;
	/**
	 * success and error are independent fields; nothing here keeps them mutually exclusive.
	 */
	private boolean success;
	private boolean error;
	/**
	 * @return code
	 */
	public String getCode() {
		return code;
	}
	/**
	 * @return msg
	 */
	public String getMsg() {
		return msg;
	}
	/**
	 * @return obj
	 */
	public String getObj() {
		return obj;
	}
	/**
	 * @return alipay
	 */
	public boolean isAlipay() {
		return alipay;
	}
	/**
	 * @return bank
	 */
	public boolean isBank() {
		return bank;
	}
	/**
	 * @return cmpay
	 */
	public boolean isCmpay() {
		return cmpay;
	}
	/**
	 * @return credit
	 */
	public boolean isCredit() {
		return credit;
	}
	/**
	 * @return error
	 */
	public boolean isError() {
		return error;
	}
	/**
	 * @return huafei
	 */
	public boolean isHuafei() {
		return huafei;
	}
	/**
	 * @return jifen
	 */
	public boolean isJifen() {
		return jifen;
	}
	/**
	 * @return success
	 */
	public boolean isSuccess() {
		return success;
	}
	/**
	 * @return tenpay
	 */
	public boolean isTenpay() {
		return tenpay;
	}
	/**
	 * @param code 要设置的 code
	 */
	public void setCode(String code) {
		this.code = code;
	}
	/**
	 * @param msg 要设置的 msg
	 */
	public void setMsg(String msg) {
		this.msg = msg;
	}
	/**
	 * @param obj 要设置的 obj
	 */
	public void setObj(String obj) {
		this.obj = obj;
	}
	/**
	 * @param alipay 要设置的 alipay
	 */
	public void setAlipay(boolean alipay) {
		this.alipay = alipay;
	}
	/**
	 * @param bank 要设置的 bank
	 */
	public void setBank(boolean bank) {
		this.bank = bank;
	}
	/**
	 * @param cmpay 要设置的 cmpay
	 */
	public void setCmpay(boolean cmpay) {
		this.cmpay = cmpay;
	}
	/**
	 * @param credit 要设置的 credit
	 */
	public void setCredit(boolean credit) {
		this.credit = credit;
	}
	/**
	 * @param error 要设置的 error
	 */
	public void setError(boolean error) {
		this.error = error;
	}
	/**
	 * @param huafei 要设置的 huafei
	 */
	public void setHuafei(boolean huafei) {
		this.huafei = huafei;
	}
	/**
	 * @param jifen 要设置的 jifen
	 */
	public void setJifen(boolean jifen) {
		this.jifen = jifen;
	}
	/**
	 * @param success 要设置的 success
	 */
	public void setSuccess(boolean success) {
		this.success = success;
	}
	/**
	 * @param tenpay 要设置的 tenpay
	 */
	public void setTenpay(boolean tenpay) {
		this.tenpay = tenpay;
	}
	
	
}
