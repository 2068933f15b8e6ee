package com.cmcc.wificity.lotteryticket.sms;

/**
 * 一条短信：发送号码、内容与时间（毫秒）
 */
public class SmsInfo {

	private String number;
	private String body;
	private long date;

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public long getDate() {
		return date;
	}

	public void setDate(long date) {
		this.date = date;
	}
}
