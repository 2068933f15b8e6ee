package com.cmcc.wificity.lotteryticket.ticket.entity;

import java.io.Serializable;

public class CurrentIssue implements Serializable {

	private static final long serialVersionUID = 1L;
	private String issue;
	private long countDown;
	private String endTime;
	private String serviceTime;
	private String startTime;

	public void setIssue(String issue) {
		this.issue = issue;
	}

	public void setCountDown(long countDown) {
		this.countDown = countDown;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setServiceTime(String serviceTime) {
		this.serviceTime = serviceTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getIssue() {
		return issue;
	}

	public long getCountDown() {
		return countDown;
	}
}
