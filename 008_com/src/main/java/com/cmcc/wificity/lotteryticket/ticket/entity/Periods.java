/*
 * Pairs two BallPeriods objects, one for red numbers and one for blue.
 */
package com.cmcc.wificity.lotteryticket.ticket.entity;

import java.io.Serializable;

/**
 * 期次 双色球
 * **/
public class Periods implements Serializable{
	
	private static final long serialVersionUID = 1L;
	/**
	 * Both start null and are stored by reference.
	 */
	private BallPeriods redBallPeriods;
	private BallPeriods blueBallPeriods;
	public BallPeriods getRedBallPeriods() {
		return redBallPeriods;
	}
	public void setRedBallPeriods(BallPeriods redBallPeriods) {
		this.redBallPeriods = redBallPeriods;
	}
	public BallPeriods getBlueBallPeriods() {
		return blueBallPeriods;
	}
	public void setBlueBallPeriods(BallPeriods blueBallPeriods) {
		this.blueBallPeriods = blueBallPeriods;
	}
	

}
