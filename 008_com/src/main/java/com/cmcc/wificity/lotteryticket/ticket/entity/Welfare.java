/*
 * Holds one bet as three number arrays (balls, baiBalls and shiBalls), plus a position-bet flag,
 * counts for appending and the multiplier, a type string and a single-bet flag.
 */
package com.cmcc.wificity.lotteryticket.ticket.entity;

import java.io.Serializable;

public class Welfare implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * All three arrays start null and are stored and returned by reference, so later edits to a
	 * passed array show up here.
	 */
	private String[] balls;
	/** 是否是位投注:默认是**/
	private boolean isUnit=true;
	/**追加**/
	private int again=1;
	/**倍数**/
	private int wager=1;
	/**投注方式**/
	private String type;
	/**单注**/
	private boolean single;
	private String[] baiBalls;
	private String[] shiBalls;

	public String[] getBalls() {
		return balls;
	}
	public void setBalls(String[] balls) {
		this.balls = balls;
	}
	/**
	 * isUnit starts true, so a new object counts as a position bet until setUnit(false) is called.
	 */
	public boolean isUnit() {
		return isUnit;
	}
	public void setUnit(boolean isUnit) {
		this.isUnit = isUnit;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setAgain(int again) {
		this.again = again;
	}
	public int getAgain() {
		return again;
	}
	/**
	 * wager starts at 1, like again, so a new object already has a multiplier of one without this
	 * call.
	 */
	public void setWager(int wager) {
		this.wager = wager;
	}
	public int getWager() {
		return wager;
	}
	public void setSingle(boolean single) {
		this.single = single;
	}
	public boolean isSingle() {
		return single;
	}
	public void setBaiBalls(String[] baiBalls) {
		this.baiBalls = baiBalls;
	}
	public String[] getBaiBalls() {
		return baiBalls;
	}
	public void setShiBalls(String[] shiBalls) {
		this.shiBalls = shiBalls;
	}
	public String[] getShiBalls() {
		return shiBalls;
	}




}
