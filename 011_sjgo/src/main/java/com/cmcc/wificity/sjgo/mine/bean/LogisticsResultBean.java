package com.cmcc.wificity.sjgo.mine.bean;

import java.io.Serializable;

public class LogisticsResultBean implements Serializable {

	private int status;
	private String logisticsCompany;
	private String logistics_number;
	private LogisticsBean data;
	private String msg;

	public int getStatus() {
		return status;
	}

	public String getLogisticsCompany() {
		return logisticsCompany;
	}

	public String getLogistics_number() {
		return logistics_number;
	}

	public LogisticsBean getData() {
		return data;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setLogisticsCompany(String logisticsCompany) {
		this.logisticsCompany = logisticsCompany;
	}

	public void setLogistics_number(String logistics_number) {
		this.logistics_number = logistics_number;
	}

	public void setData(LogisticsBean data) {
		this.data = data;
	}

}
