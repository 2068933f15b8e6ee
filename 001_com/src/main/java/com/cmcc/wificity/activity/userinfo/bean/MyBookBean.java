package com.cmcc.wificity.activity.userinfo.bean;

import java.io.Serializable;

public class MyBookBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String appId;

	private String appKey;

	private String app_code;

	private String app_name;

	private String apply_status;

	private String buyer_id;

	private String call_type;

	private String contact_mobile;

	private String create_date;

	private String flow_status;

	private String image_url;

	private String invalid_time;

	private String merchant_id;

	private String merchant_name;

	private String mobile_system;

	private String notice_url;

	private int number;

	private String order_id;

	private String order_money;

	private String payment_type_flag;

	private String pref_detail;

	private String pref_msg;

	private double price;

	private String prod_desc;

	private String prod_id;

	private String prod_name;

	private String reason;

	private String refundable;

	private String result;

	private String resultdesc;

	private String ruleId;

	private String tel_goodsid;

	private String tel_merid;

	private double total_fee;

	private String tp_code;

	private String tp_name;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setApp_code(String app_code) {
		this.app_code = app_code;
	}

	public void setApp_name(String app_name) {
		this.app_name = app_name;
	}

	public String getApply_status() {
		return apply_status;
	}

	public void setApply_status(String apply_status) {
		this.apply_status = apply_status;
	}

	public void setBuyer_id(String buyer_id) {
		this.buyer_id = buyer_id;
	}

	public void setCall_type(String call_type) {
		this.call_type = call_type;
	}

	public String getContact_mobile() {
		return contact_mobile;
	}

	public void setContact_mobile(String contact_mobile) {
		this.contact_mobile = contact_mobile;
	}

	public String getCreate_date() {
		return create_date;
	}

	public void setCreate_date(String create_date) {
		this.create_date = create_date;
	}

	public String getFlow_status() {
		return flow_status;
	}

	public void setFlow_status(String flow_status) {
		this.flow_status = flow_status;
	}

	public String getImage_url() {
		return image_url;
	}

	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}

	public String getInvalid_time() {
		return invalid_time;
	}

	public void setInvalid_time(String invalid_time) {
		this.invalid_time = invalid_time;
	}

	public void setMerchant_id(String merchant_id) {
		this.merchant_id = merchant_id;
	}

	public String getMerchant_name() {
		return merchant_name;
	}

	public void setMerchant_name(String merchant_name) {
		this.merchant_name = merchant_name;
	}

	public void setMobile_system(String mobile_system) {
		this.mobile_system = mobile_system;
	}

	public void setNotice_url(String notice_url) {
		this.notice_url = notice_url;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public String getOrder_money() {
		return order_money;
	}

	public void setOrder_money(String order_money) {
		this.order_money = order_money;
	}

	public void setPayment_type_flag(String payment_type_flag) {
		this.payment_type_flag = payment_type_flag;
	}

	public void setPref_detail(String pref_detail) {
		this.pref_detail = pref_detail;
	}

	public String getPref_msg() {
		return pref_msg;
	}

	public void setPref_msg(String pref_msg) {
		this.pref_msg = pref_msg;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public String getProd_desc() {
		return prod_desc;
	}

	public void setProd_desc(String prod_desc) {
		this.prod_desc = prod_desc;
	}

	public void setProd_id(String prod_id) {
		this.prod_id = prod_id;
	}

	public String getProd_name() {
		return prod_name;
	}

	public void setProd_name(String prod_name) {
		this.prod_name = prod_name;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getRefundable() {
		return refundable;
	}

	public void setRefundable(String refundable) {
		this.refundable = refundable;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setResultdesc(String resultdesc) {
		this.resultdesc = resultdesc;
	}

	public void setRuleId(String ruleId) {
		this.ruleId = ruleId;
	}

	public void setTel_goodsid(String tel_goodsid) {
		this.tel_goodsid = tel_goodsid;
	}

	public void setTel_merid(String tel_merid) {
		this.tel_merid = tel_merid;
	}

	public double getTotal_fee() {
		return total_fee;
	}

	public void setTotal_fee(double total_fee) {
		this.total_fee = total_fee;
	}

	public void setTp_code(String tp_code) {
		this.tp_code = tp_code;
	}

	public void setTp_name(String tp_name) {
		this.tp_name = tp_name;
	}
}
