/*
 * Serializable value holding a prize notice's lottery type and prize amount, both kept as strings,
 * with plain getters and setters.
 */
package com.cmcc.wificity.lotteryticket.ticket.entity;

import java.io.Serializable;

/**
 * 中奖通知实体
 * 
 */
public class PrizeNotice implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 彩票类型 **/
	private String lotteryType;
	/** 中奖金额 **/
	private String money;

	public String getLotteryType() {
		return lotteryType;
	}

	public String getMoney() {
		return money;
	}

	public void setLotteryType(String lotteryType) {
		this.lotteryType = lotteryType;
	}

	public void setMoney(String money) {
		this.money = money;
	}

}
