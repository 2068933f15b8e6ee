/*
 * Groups the match entries for one date under a date label, a count string and a week id, with the
 * entries themselves held in itemList.
 */
package com.cmcc.wificity.lotteryticket.ticket.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Description:胜负彩投注--赛事列表
 * 
 */
public class LotterySFCTakingGroup implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 组日期
	 */
	private String groupdate;

	/**
	 * 总数目
	 */
	private String groupitem;

	/**
	 * 周id
	 */
	private String weekid;
	
	/**
	 * Null until setItemList is called, and kept by reference, so later edits to the caller's list
	 * show up here. groupitem is not checked against its size.
	 */
	private List<LotterySFCTakingOn> itemList;

	public String getGroupdate() {
		return groupdate;
	}

	public void setGroupdate(String groupdate) {
		this.groupdate = groupdate;
	}

	public String getGroupitem() {
		return groupitem;
	}

	public void setGroupitem(String groupitem) {
		this.groupitem = groupitem;
	}

	public String getWeekid() {
		return weekid;
	}

	public void setWeekid(String weekid) {
		this.weekid = weekid;
	}

	public List<LotterySFCTakingOn> getItemList() {
		return itemList;
	}

	public void setItemList(List<LotterySFCTakingOn> itemList) {
		this.itemList = itemList;
	}
}
