/*
 * Groups total-goals match entries under a date and a week id. Unlike the other group classes
 * here, it has no count field.
 */
package com.cmcc.wificity.lotteryticket.ticket.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 总进球 赛事实体
 * 
 */
public class LotteryTotalTakingGroup implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 组日期
	 */
	private String groupdate;

	/**
	 * 周id
	 */
	private String weekid;
	
	/**
	 * Null until setChild is called, and returned as the same list.
	 */
	private List<LotteryTotalTakingOn> child;

	public String getGroupdate() {
		return groupdate;
	}

	public void setGroupdate(String groupdate) {
		this.groupdate = groupdate;
	}

	public String getWeekid() {
		return weekid;
	}

	public void setWeekid(String weekid) {
		this.weekid = weekid;
	}

	public List<LotteryTotalTakingOn> getChild() {
		return child;
	}

	public void setChild(List<LotteryTotalTakingOn> child) {
		this.child = child;
	}
}
