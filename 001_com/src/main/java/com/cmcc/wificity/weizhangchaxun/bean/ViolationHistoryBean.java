/*
 * Groups one year's summary figures with that year's list of ViolateInfoBean entries. All values
 * are stored as given, with no check that the figures match the list.
 */
package com.cmcc.wificity.weizhangchaxun.bean;

import java.io.Serializable;
import java.util.List;

public class ViolationHistoryBean implements Serializable {
	
	/**
	 * 包含某一年的违章统计及违章列表。
	 */
	private static final long serialVersionUID = 1L;
	private String year;
	private String score;//这一年违章扣分
	private String money;//这一年违章罚款
	private String count;//这一年违章次数
	/**
	 * hasBill is a String rather than a boolean, so readers compare its text. Null means it was
	 * never set.
	 */
	private String hasBill;
	/**
	 * Nothing here keeps count equal to violateInfoBeans.size(), or score and money equal to sums
	 * over the entries. The list is shared by reference and may be null.
	 */
	private List<ViolateInfoBean> violateInfoBeans;
	public String getCount() {
		return count;
	}

	public String getHasBill() {
		return hasBill;
	}


	public String getMoney() {
		return money;
	}


	public String getScore() {
		return score;
	}


	public List<ViolateInfoBean> getViolateInfoBeans() {
		return violateInfoBeans;
	}


	public String getYear() {
		return year;
	}


	public void setCount(String count) {
		this.count = count;
	}


	public void setHasBill(String hasBill) {
		this.hasBill = hasBill;
	}


	public void setMoney(String money) {
		this.money = money;
	}


	public void setScore(String score) {
		this.score = score;
	}


	public void setViolateInfoBeans(List<ViolateInfoBean> violateInfoBeans) {
		this.violateInfoBeans = violateInfoBeans;
	}


	public void setYear(String year) {
		this.year = year;
	}
}
