/*
 * Describes a single violation entry with sixteen string fields, three int paging counters and a
 * nested ViolationDescBean, each exposed through a getter and setter. The accessors do no
 * validation or conversion. The class does not override toString, equals or hashCode, so instances
 * print and compare by identity, including when MixInfoBean.toString prints a list of them.
 */
package com.cmcc.wificity.weizhangchaxun.bean;

import java.io.Serializable;

public class ViolateInfoBean implements Serializable {

	/**
	 * 包含违章信息：车牌号，车牌类型，违章地点，违章时间，违章级别，违章编号，罚款金额，处理结果，扣分值，违章地点，状态，小时，天，经纬度，流水号，状态，页数，行数，违章描述。
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The capitalised field names pair with accessors such as getHphm and setHphm. The JavaBeans
	 * property name is therefore the lower-case form, for example hphm.
	 */
	private String Hphm; //号牌号码
	private String Hpzl; //号牌种类
	private String Wfdd;//违法地点
	private String Wfsj;//违法时间
	private String Wfxw;//违法代码
	private String Wfxwmc;//违法行为
	private String Wfbh;//违法编号
	/**
	 * Fkje and Jfz are strings. Summing fines or points across entries means parsing each one, and
	 * an unset entry is null rather than 0.
	 */
	private String Fkje;//财政收入
	private String Cljg;//处理结果
	private String Jfz;//最高扣分值
	private String Jkbz;//缴款状态
	private String Wfclsj;//处理时间
	private String clsbhm;//车辆识别代码
	private String status;//状态
	/**
	 * pageNum, pageCount and totalCount are ints that default to 0. They are stored separately on
	 * every entry, and no code here keeps pageNum within 1..pageCount or ties totalCount to any
	 * list size.
	 */
	private int pageNum;
	private String hour;
	private String day;// 天
	private int pageCount;
	/**
	 * The setter stores the reference it is given, so several entries can share one
	 * ViolationDescBean. A change made through one entry is then visible through all of them.
	 */
	private ViolationDescBean bean; //描述
	/**
	 * Coordinates are kept as text. They must be parsed before any numeric use, and either one may
	 * be null when no location was set.
	 */
	private String longitude;
	private String latitude;
	private String flowId;
	private int totalCount;
	public ViolationDescBean getBean() {
		return bean;
	}
	public String getCljg() {
		return Cljg;
	}
	public String getClsbhm() {
		return clsbhm;
	}

	public String getDay() {
		return day;
	}

	public String getFkje() {
		return Fkje;
	}
	
	public String getFlowId() {
		return flowId;
	}
	
	public String getHour() {
		return hour;
	}
	
	public String getHphm() {
		return Hphm;
	}

	public String getHpzl() {
		return Hpzl;
	}

	public String getJfz() {
		return Jfz;
	}

	public String getJkbz() {
		return Jkbz;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public int getPageCount() {
		return pageCount;
	}

	public int getPageNum() {
		return pageNum;
	}

	public String getStatus() {
		return status;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public String getWfbh() {
		return Wfbh;
	}

	public String getWfclsj() {
		return Wfclsj;
	}

	public String getWfdd() {
		return Wfdd;
	}

	public String getWfsj() {
		return Wfsj;
	}

	public String getWfxw() {
		return Wfxw;
	}

	public String getWfxwmc() {
		return Wfxwmc;
	}

	public void setBean(ViolationDescBean bean) {
		this.bean = bean;
	}

	public void setCljg(String cljg) {
		Cljg = cljg;
	}

	public void setClsbhm(String clsbhm) {
		this.clsbhm = clsbhm;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public void setFkje(String fkje) {
		Fkje = fkje;
	}

	public void setFlowId(String flowId) {
		this.flowId = flowId;
	}

	public void setHour(String hour) {
		this.hour = hour;
	}

	public void setHphm(String hphm) {
		Hphm = hphm;
	}

	public void setHpzl(String hpzl) {
		Hpzl = hpzl;
	}

	public void setJfz(String jfz) {
		Jfz = jfz;
	}

	public void setJkbz(String jkbz) {
		Jkbz = jkbz;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public void setWfbh(String wfbh) {
		Wfbh = wfbh;
	}

	public void setWfclsj(String wfclsj) {
		Wfclsj = wfclsj;
	}

	public void setWfdd(String wfdd) {
		Wfdd = wfdd;
	}

	public void setWfsj(String wfsj) {
		Wfsj = wfsj;
	}

	public void setWfxw(String wfxw) {
		Wfxw = wfxw;
	}

	public void setWfxwmc(String wfxwmc) {
		Wfxwmc = wfxwmc;
	}
	
	
}
