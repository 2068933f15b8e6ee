package com.cmcc.wificity.lotteryticket.ticket.entity;

import java.io.Serializable;

public class LotteryAdListBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String content;
	private String img;
	private String img_2;
	private String interval;
	private String name;
	private String offline_time;
	private String online_time;
	private String time;
	private String type;
	private String url;
	private String client_rule;
	private String url_log;

	public void setContent(String content) {
		this.content = content;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setImg_2(String img_2) {
		this.img_2 = img_2;
	}

	public void setInterval(String interval) {
		this.interval = interval;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOffline_time(String offline_time) {
		this.offline_time = offline_time;
	}

	public void setOnline_time(String online_time) {
		this.online_time = online_time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setClient_rule(String client_rule) {
		this.client_rule = client_rule;
	}

	public void setUrl_log(String url_log) {
		this.url_log = url_log;
	}

	public String getImg() {
		return img;
	}

	public String getOnline_time() {
		return online_time;
	}

	public String getOffline_time() {
		return offline_time;
	}

	public String getTime() {
		return time;
	}
}
