/*
 * Bundles one combined query result: several counts and totals kept as strings, two rates kept as
 * doubles, a nested CarInfoBean, a ViolationParameter, a ViolationDescBean, and a list of
 * ViolateInfoBean. The setters store references, not copies. A list passed to setViolatelist stays
 * shared with the caller, so later additions on either side show up in both places. Serializing an
 * instance also serializes every nested object it holds. The runtime List implementation must
 * therefore be serializable, as ArrayList is, or writing the object throws
 * NotSerializableException.
 */
package com.cmcc.wificity.weizhangchaxun.bean;

import java.io.Serializable;
import java.util.List;

public class MixInfoBean implements Serializable {

	/**
	 * 包含信息：Result，违章次数count，违章率per，还有统计排名信息，车辆信息，违章列表。
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * curYear is kept as text. Comparing it with other years or doing arithmetic on it requires
	 * parsing first.
	 */
	private String curYear;
	private ViolationParameter violationParameter;
	private ViolationDescBean sectionDesc;
	private String android;
	/**
	 * Result and Count begin with a capital letter, but their accessors are getResult/setResult
	 * and getCount/setCount. By JavaBeans rules the property names are therefore result and count.
	 */
	private String Result;  //查询结果
	private String wzCount; //违章数
	private String wzMoney; //违章金额
	private String wzDegree; //违章点数
	/**
	 * wzper and per are primitive doubles, so they start at 0.0 and cannot be null. A reader
	 * cannot tell an unset rate from a real 0.0, whereas wzCount and the other String fields stay
	 * null until they are set.
	 */
	private double wzper; //违章率
	private String hdstatus; //活动状态
	private String Count; //会员类型
	private String clpp; 
	private String cxpp;//车辆品牌
	private String hdname;  //活动名
	private String hdurl; 
	private String parameter; //参数
	private double per;  //活动车友百分比
	private String dateCount;//特征
	/**
	 * Both totals are strings. Adding them up or formatting them as numbers requires parsing, and
	 * an unset value is null rather than 0.
	 */
	private String totalKf; //总扣分
	private String totleFkje; //总罚款
	/**
	 * car and the other nested beans stay null until they are set. Callers that chain through
	 * them, for example getCar().getHphm(), need a null check first.
	 */
	private CarInfoBean car; //车辆信息
	/**
	 * The list is null until setViolatelist is called, so iterating over getViolatelist() without
	 * a check throws NullPointerException. An empty list and a null list are two different states.
	 */
	private List<ViolateInfoBean> violatelist; //所有的违章信息
	public String getAndroid() {
		return android;
	}
	public CarInfoBean getCar() {
		return car;
	}
	public String getClpp() {
		return clpp;
	}
	public String getCount() {
		return Count;
	}
	public String getCurYear() {
		return curYear;
	}
	public String getCxpp() {
		return cxpp;
	}
	public String getDateCount() {
		return dateCount;
	}
	public String getHdname() {
		return hdname;
	}
	public String getHdstatus() {
		return hdstatus;
	}
	public String getHdurl() {
		return hdurl;
	}
	public String getParameter() {
		return parameter;
	}
	public double getPer() {
		return per;
	}
	public String getResult() {
		return Result;
	}
	public ViolationDescBean getSectionDesc() {
		return sectionDesc;
	}
	public String getTotalKf() {
		return totalKf;
	}
	public String getTotleFkje() {
		return totleFkje;
	}
	public List<ViolateInfoBean> getViolatelist() {
		return violatelist;
	}
	public ViolationParameter getViolationParameter() {
		return violationParameter;
	}
	public String getWzCount() {
		return wzCount;
	}
	public String getWzDegree() {
		return wzDegree;
	}
	public String getWzMoney() {
		return wzMoney;
	}
	public double getWzper() {
		return wzper;
	}
	public void setAndroid(String android) {
		this.android = android;
	}
	public void setCar(CarInfoBean car) {
		this.car = car;
	}
	public void setClpp(String clpp) {
		this.clpp = clpp;
	}
	public void setCount(String count) {
		Count = count;
	}
	public void setCurYear(String curYear) {
		this.curYear = curYear;
	}
	public void setCxpp(String cxpp) {
		this.cxpp = cxpp;
	}
	public void setDateCount(String dateCount) {
		this.dateCount = dateCount;
	}
	public void setHdname(String hdname) {
		this.hdname = hdname;
	}
	public void setHdstatus(String hdstatus) {
		this.hdstatus = hdstatus;
	}
	public void setHdurl(String hdurl) {
		this.hdurl = hdurl;
	}
	public void setParameter(String parameter) {
		this.parameter = parameter;
	}
	public void setPer(double per) {
		this.per = per;
	}
	public void setResult(String result) {
		Result = result;
	}
	public void setSectionDesc(ViolationDescBean sectionDesc) {
		this.sectionDesc = sectionDesc;
	}
	public void setTotalKf(String totalKf) {
		this.totalKf = totalKf;
	}
	public void setTotleFkje(String totleFkje) {
		this.totleFkje = totleFkje;
	}
	public void setViolatelist(List<ViolateInfoBean> violatelist) {
		this.violatelist = violatelist;
	}
	public void setViolationParameter(ViolationParameter violationParameter) {
		this.violationParameter = violationParameter;
	}
	public void setWzCount(String wzCount) {
		this.wzCount = wzCount;
	}
	public void setWzDegree(String wzDegree) {
		this.wzDegree = wzDegree;
	}
	public void setWzMoney(String wzMoney) {
		this.wzMoney = wzMoney;
	}
	public void setWzper(double wzper) {
		this.wzper = wzper;
	}

	@Override
	public String toString() {
		// Most fields are printed twice, once directly and once through their getters; clpp, cxpp,
		// totalKf and totleFkje do not appear in either form. Nested objects are printed with
		// their own toString. ViolateInfoBean and ViolationDescBean do not override toString, so
		// the list entries and sectionDesc print in Object's class@hash form. A null field prints
		// as the text null.
		return "MixInfoBean [Result=" + Result + ", Count=" + Count + ", per="
				+ per + ", dateCount=" + dateCount + ", car=" + car
				+ ", violatelist=" + violatelist + ", wzCount=" + wzCount
				+ ", wzMoney=" + wzMoney + ", wzDegree=" + wzDegree
				+ ", wzper=" + wzper + ", hdstatus=" + hdstatus + ", hdname="
				+ hdname + ", hdurl=" + hdurl + ", parameter=" + parameter
				+ ", curYear=" + curYear + ", android=" + android
				+ ", violationParameter=" + violationParameter
				+ ", sectionDesc=" + sectionDesc + ", getCurYear()="
				+ getCurYear() + ", getViolationParameter()="
				+ getViolationParameter() + ", getSectionDesc()="
				+ getSectionDesc() + ", getAndroid()=" + getAndroid()
				+ ", getWzCount()=" + getWzCount() + ", getWzMoney()="
				+ getWzMoney() + ", getWzDegree()=" + getWzDegree()
				+ ", getWzper()=" + getWzper() + ", getHdstatus()="
				+ getHdstatus() + ", getHdname()=" + getHdname()
				+ ", getHdurl()=" + getHdurl() + ", getParameter()="
				+ getParameter() + ", getPer()=" + getPer()
				+ ", getDateCount()=" + getDateCount() + ", getResult()="
				+ getResult() + ", getCount()=" + getCount() + ", getCar()="
				+ getCar() + ", getViolatelist()=" + getViolatelist()
				+ ", getClass()=" + getClass() + ", hashCode()=" + hashCode()
				+ ", toString()=" + super.toString() + "]";
	}

}
