package com.cmcc.wificity.lotteryticket.ticket.entity;

import java.io.Serializable;
import java.util.List;

public class LotteryAd implements Serializable {

	private static final long serialVersionUID = 1L;
	private String code;
	private List<LotteryAdListBean> list;

	public void setCode(String code) {
		this.code = code;
	}

	public void setList(List<LotteryAdListBean> list) {
		this.list = list;
	}

	public List<LotteryAdListBean> getList() {
		return list;
	}

}
