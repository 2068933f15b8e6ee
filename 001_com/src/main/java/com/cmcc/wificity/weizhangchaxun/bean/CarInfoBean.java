/*
 * Holds seven string properties for one vehicle, with accessors that store and return values
 * unchanged. toString builds a long diagnostic line. Because the class does not override equals or
 * hashCode, two instances with equal fields are still treated as different objects.
 */
package com.cmcc.wificity.weizhangchaxun.bean;

import java.io.Serializable;

public class CarInfoBean implements Serializable {

	/**
	 * 车辆信息类。
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * The field names start with a capital letter, while the accessors are named getHphm and
	 * setHphm. By JavaBeans decapitalisation rules, the derived property name is therefore hphm,
	 * not Hphm.
	 */
	private String Hphm; //号牌号码
	private String Clpp1; //车辆品牌
	private String Ccdjrq; //初次登记
	private String Bxzzrq; //保险终止日期
	private String Hpzl; //号牌种类
	private String Yxqz; //有效期止
	private String Qzbfqz; //强制报废
	public String getBxzzrq() {
		return Bxzzrq;
	}
	public String getCcdjrq() {
		return Ccdjrq;
	}
	public String getClpp1() {
		return Clpp1;
	}
	public String getHphm() {
		return Hphm;
	}
	public String getHpzl() {
		return Hpzl;
	}
	public String getQzbfqz() {
		return Qzbfqz;
	}
	public String getYxqz() {
		return Yxqz;
	}
	public void setBxzzrq(String bxzzrq) {
		Bxzzrq = bxzzrq;
	}
	public void setCcdjrq(String ccdjrq) {
		Ccdjrq = ccdjrq;
	}
	public void setClpp1(String clpp1) {
		Clpp1 = clpp1;
	}
	public void setHphm(String hphm) {
		Hphm = hphm;
	}
	public void setHpzl(String hpzl) {
		Hpzl = hpzl;
	}
	public void setQzbfqz(String qzbfqz) {
		Qzbfqz = qzbfqz;
	}
	public void setYxqz(String yxqz) {
		Yxqz = yxqz;
	}
	
	@Override
	public String toString() {
		// Each field is printed twice, once read directly and once through its getter. The line
		// then adds the runtime class, Object's identity hashCode and Object.toString(). As a
		// result, two instances holding equal values still produce different text.
		return "CarInfoBean [Hphm=" + Hphm + ", Clpp1=" + Clpp1 + ", Ccdjrq="
				+ Ccdjrq + ", Bxzzrq=" + Bxzzrq + ", Hpzl=" + Hpzl + ", Yxqz="
				+ Yxqz + ", Qzbfqz=" + Qzbfqz + ", getHphm()=" + getHphm()
				+ ", getClpp1()=" + getClpp1() + ", getCcdjrq()=" + getCcdjrq()
				+ ", getBxzzrq()=" + getBxzzrq() + ", getHpzl()=" + getHpzl()
				+ ", getYxqz()=" + getYxqz() + ", getQzbfqz()=" + getQzbfqz()
				+ ", getClass()=" + getClass() + ", hashCode()=" + hashCode()
				+ ", toString()=" + super.toString() + "]";
	}
	
}
