/*
 * Holds one draw result as three public String fields, an issue and two ball values.
 */
package com.cmcc.wificity.lotteryticket.ticket.entity;

import java.io.Serializable;

public class LotteryBallResult implements Serializable {

	private static final long serialVersionUID = -744128409297356790L;
	public String ISSUE; 
	public String BALL_ONE;  
	public String bALL_TWO;
	
	
}
