/*
 * Holds one bet as red and blue number arrays, plus counts for appending, periods and stakes, and
 * a single-bet flag.
 */
package com.cmcc.wificity.lotteryticket.ticket.entity;

import java.io.Serializable;

/**
 * 双色球投注信息
 * */
public class DoubleBallBet implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Both arrays are stored and returned as the same references, so changing an array after
	 * setRedBalls also changes this bet.
	 */
	private String[] redBalls;
	private String[] blueBalls;
	/**追加**/
	private int again=1;
	/**期次**/
	private int periods=1;
	/**注数**/
	private int wager;
	/**单注**/
	private boolean isSingle;
	public String[] getRedBalls() {
		return redBalls;
	}
	public void setRedBalls(String[] redBalls) {
		this.redBalls = redBalls;
	}
	public String[] getBlueBalls() {
		return blueBalls;
	}
	public void setBlueBalls(String[] blueBalls) {
		this.blueBalls = blueBalls;
	}
	public int getAgain() {
		return again;
	}
	public void setAgain(int again) {
		this.again = again;
	}
	public int getPeriods() {
		return periods;
	}
	public void setPeriods(int periods) {
		this.periods = periods;
	}
	/**
	 * wager starts at 0, while again and periods start at 1, so a new bet reports zero stakes
	 * until this is called.
	 */
	public void setWager(int wager) {
		this.wager = wager;
	}
	public int getWager() {
		return wager;
	}
	/**
	 * The field is named isSingle, but the accessors follow boolean bean naming as setSingle and
	 * isSingle.
	 */
	public void setSingle(boolean isSingle) {
		this.isSingle = isSingle;
	}
	public boolean isSingle() {
		return isSingle;
	}

}
