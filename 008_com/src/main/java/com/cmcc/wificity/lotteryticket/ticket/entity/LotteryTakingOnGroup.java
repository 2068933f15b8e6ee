/*
 * Groups LotteryTakingOn entries under a title, a count string and a week id, and only stores what
 * it is given.
 */
package com.cmcc.wificity.lotteryticket.ticket.entity;

import java.io.Serializable;
import java.util.List;

public class LotteryTakingOnGroup implements Serializable{

	private static final long serialVersionUID = 1L;

	/**
	 * 组标题
	 */
	private String groupdate;

	/**
	 * 组数目
	 */
	private String groupitem;

	/**
	 * Stored as child but reached through getList and setList, so bean tools that go by accessor
	 * names see a property called list, not child.
	 */
	private List<LotteryTakingOn> child;
	/**
	 * 周id
	 */
	private String weekid;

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

	public List<LotteryTakingOn> getList() {
		return child;
	}

	public void setList(List<LotteryTakingOn> list) {
		this.child = list;
	}

	public String getWeekid() {
		return weekid;
	}

	public void setWeekid(String weekid) {
		this.weekid = weekid;
	}

}
