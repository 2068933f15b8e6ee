/*
 * Wraps a list of PrizeNotice entries for a prize pop-up page.
 */
package com.cmcc.wificity.lotteryticket.ticket.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *  弹窗消息中奖页面
 * */
public class PrizeNoticeList implements Serializable{
	private static final long serialVersionUID = 1L;
	
	 /**
	  * Starts as an empty ArrayList, so getList is non-null until setList is given null.
	  */
	 private List<PrizeNotice> list =new ArrayList<PrizeNotice>();

	public List<PrizeNotice> getList() {
		return list;
	}

	public void setList(List<PrizeNotice> list) {
		this.list = list;
	}
	
	

}
