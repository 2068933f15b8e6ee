/*
 * Holds one custom CMS article record as plain String and int fields. Each field has a matching
 * getter and setter that only stores or returns the value, with no validation or conversion.
 * Implementing Serializable lets a whole record be written out and read back as one object.
 */
package com.cmcc.wificity.cms.customcms.bean;

import java.io.Serializable;

/**
 * <p>Description: 自定义CMS详情Bean </p>
 */
public class CustomCMSDetailBean implements Serializable {
	
	/**
	 * Fixed serialization version; changing it makes previously serialized instances fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -8790397764924719887L;
	private String id; // 文章ID
	private String name; // 活动名称
	/**
	 * Kept as raw text; this bean never parses or checks the time format, so any string the source
	 * supplies is stored as is.
	 */
	private String section; // 活动时间
	private String phone; // 电话
	private String place; // 入场地点
	private String address;// 活动地点
	private String unit; // 主办单位
	private String office; // 协办单位
	/**
	 * Price is a String, so non-numeric text such as a range or a note survives unchanged; callers
	 * must parse it themselves.
	 */
	private String price; // 价格信息
	private String site; // 活动网址
	private String introduce; // 活动简介
	private String entertime; // 供职时间
	private String entername; // 供职单位
	private String business; // 专业/行业
	/**
	 * The int fields cpid, state and sequence default to 0 when never set, so a stored 0 cannot be
	 * told apart from a missing value.
	 */
	private int cpid; // 会员id
	private int state; // 状态
	/**
	 * This status text sits beside the numeric state field, and nothing here keeps the two
	 * consistent; each is set independently.
	 */
	private String status; // 审核状态说明
	private String dirid; // 文章分类id
	private String businessid; // 专业/行业字段id
	private int sequence; // 序号
	/**
	 * Creation time is held as text with no date parsing, so any ordering or comparison on it is a
	 * string comparison unless a caller converts it.
	 */
	private String createdate; // 创建时间
	private String templateid; // 模板ID
	
	public String getAddress() {
		return address;
	}
	public String getBusiness() {
		return business;
	}
	public String getBusinessid() {
		return businessid;
	}
	public int getCpid() {
		return cpid;
	}
	public String getCreatedate() {
		return createdate;
	}
	public String getDirid() {
		return dirid;
	}
	public String getEntername() {
		return entername;
	}
	public String getEntertime() {
		return entertime;
	}
	public String getId() {
		return id;
	}
	public String getIntroduce() {
		return introduce;
	}
	public String getName() {
		return name;
	}
	public String getOffice() {
		return office;
	}
	public String getPhone() {
		return phone;
	}
	public String getPlace() {
		return place;
	}
	public String getPrice() {
		return price;
	}
	public String getSection() {
		return section;
	}
	public int getSequence() {
		return sequence;
	}
	public String getSite() {
		return site;
	}
	public int getState() {
		return state;
	}
	public String getStatus() {
		return status;
	}
	public String getTemplateid() {
		return templateid;
	}
	public String getUnit() {
		return unit;
	}
	/**
	 * Setters store the reference exactly as given, so null is accepted and the matching getter
	 * later returns that null unchanged.
	 */
	public void setAddress(String address) {
		this.address = address;
	}
	public void setBusiness(String business) {
		this.business = business;
	}
	public void setBusinessid(String businessid) {
		this.businessid = businessid;
	}
	public void setCpid(int cpid) {
		this.cpid = cpid;
	}
	public void setCreatedate(String createdate) {
		this.createdate = createdate;
	}
	public void setDirid(String dirid) {
		this.dirid = dirid;
	}
	public void setEntername(String entername) {
		this.entername = entername;
	}
	public void setEntertime(String entertime) {
		this.entertime = entertime;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOffice(String office) {
		this.office = office;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setPlace(String place) {
		this.place = place;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setSection(String section) {
		this.section = section;
	}
	public void setSequence(int sequence) {
		this.sequence = sequence;
	}
	public void setSite(String site) {
		this.site = site;
	}
	public void setState(int state) {
		this.state = state;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setTemplateid(String templateid) {
		this.templateid = templateid;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
}
