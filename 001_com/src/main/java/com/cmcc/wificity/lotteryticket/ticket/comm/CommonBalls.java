/*
 * Serializable holder for three arrays of chosen numbers, one each for the hundreds, tens and
 * units positions; getters and setters pass the arrays by reference without copying.
 */
package com.cmcc.wificity.lotteryticket.ticket.comm;

import java.io.Serializable;

/**
 * 百位/十位/个位号码实体
 * 
 */
public class CommonBalls implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 个位 **/
	private String[] theUnit;
	/** 十位 **/
	private String[] tens;
	/** 百位 **/
	private String[] hundreds;

	public String[] getHundreds() {
		return hundreds;
	}

	public String[] getTens() {
		return tens;
	}

	public String[] getTheUnit() {
		return theUnit;
	}

	public void setHundreds(String[] hundreds) {
		this.hundreds = hundreds;
	}

	public void setTens(String[] tens) {
		this.tens = tens;
	}

	public void setTheUnit(String[] theUnit) {
		this.theUnit = theUnit;
	}
}
