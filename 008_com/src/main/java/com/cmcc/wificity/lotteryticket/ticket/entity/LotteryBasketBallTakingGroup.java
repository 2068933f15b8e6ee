/*
 * Groups basketball match entries under a date label, a count string and a week id, with the
 * entries held in itemList. It only stores what it is given.
 */
package com.cmcc.wificity.lotteryticket.ticket.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 篮球 赛事实体
 * 
 */
public class LotteryBasketBallTakingGroup implements Serializable {

	private static final long serialVersionUID = 7735313594478894036L;

	/**
	 * 组日期
	 */
	private  String groupdate;

	/**
	 * 总数目
	 */
	private String groupitem;
	
	/**
	 * 周id
	 */
	private String weekid;
	
	/**
	 * Null until setItemList is called, and kept by reference. groupitem is a separate string and
	 * is never checked against the list size.
	 */
	private List<LotteryBasketBallTakingOn> itemList;

	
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

	public List<LotteryBasketBallTakingOn> getItemList() {
		return itemList;
	}

	public void setItemList(List<LotteryBasketBallTakingOn> itemList) {
		this.itemList = itemList;
	}

}
