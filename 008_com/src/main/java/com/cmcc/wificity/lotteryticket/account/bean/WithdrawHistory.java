package com.cmcc.wificity.lotteryticket.account.bean;

import java.io.Serializable;

public class WithdrawHistory implements Serializable {

	private static final long serialVersionUID = 1L;
	private String content;
	private int type;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
