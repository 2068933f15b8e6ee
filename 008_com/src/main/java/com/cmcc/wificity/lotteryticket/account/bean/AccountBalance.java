package com.cmcc.wificity.lotteryticket.account.bean;

import java.io.Serializable;

public class AccountBalance implements Serializable {

	private static final long serialVersionUID = 1L;
	private String money;
	private String bonusAccount;
	private String payAccount;
	private String mobileNumber;

	public String getMoney() {
		return money;
	}

	public String getBonusAccount() {
		return bonusAccount;
	}

	public String getPayAccount() {
		return payAccount;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setBonusAccount(String bonusAccount) {
		this.bonusAccount = bonusAccount;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public void setPayAccount(String payAccount) {
		this.payAccount = payAccount;
	}
}
