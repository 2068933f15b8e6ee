/*
 * Groups score-bet match entries under a date, a count string and a week id. The entries are kept
 * in a list named child rather than itemList.
 */
package com.cmcc.wificity.lotteryticket.ticket.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 比分 赛事实体
 * 
 */
public class LotteryScoreTakingGroup implements Serializable {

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
	 * Null until setChild is called. getChild returns the stored list itself, so callers can
	 * change its contents.
	 */
	private List<LotteryScoreTakingOn> child;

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

	public List<LotteryScoreTakingOn> getChild() {
		return child;
	}

	public void setChild(List<LotteryScoreTakingOn> child) {
		this.child = child;
	}
}
