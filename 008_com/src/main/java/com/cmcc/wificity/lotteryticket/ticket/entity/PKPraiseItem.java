package com.cmcc.wificity.lotteryticket.ticket.entity;

import java.io.Serializable;

public class PKPraiseItem implements Serializable {

	private static final long serialVersionUID = 1L;
	private String issue;
	private String code;
	private String type;

	public String getIssue() {
		return issue;
	}

	public String getCode() {
		return code;
	}

	public String getType() {
		return type;
	}

	public void setIssue(String issue) {
		this.issue = issue;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setType(String type) {
		this.type = type;
	}
}
