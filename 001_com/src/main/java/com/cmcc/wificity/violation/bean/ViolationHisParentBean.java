package com.cmcc.wificity.violation.bean;

import com.cmcc.wificity.weizhangchaxun.bean.ViolateInfoBean;
import java.util.List;

/**
 * One year of a car's violation history with its totals.
 */
public class ViolationHisParentBean {
	private List<ViolateInfoBean> childrenList;
	private int year;
	private int score;
	private int price;
	private int count;

	public List<ViolateInfoBean> getChildrenList() {
		return childrenList;
	}

	public void setChildrenList(List<ViolateInfoBean> childrenList) {
		this.childrenList = childrenList;
	}

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
