/*
 * Carries the betting window for three games plus the server clock. Each game has a can-bet flag
 * and start and end times kept as strings. The PRO_ constants give one string key per field, and
 * no value is parsed or checked.
 */
package com.cmcc.wificity.lotteryticket.ticket.entity;

import java.io.Serializable;

public class BetTime implements Serializable{
	
	/**
	 * Ten keys for the ten data fields, in the same order as the fields: three per game, then the
	 * server time.
	 */
	public static final String PRO_FC3D_CAN_BET = "FC3DCanBet";
	public static final String PRO_FC3D_END_TIME = "FC3DEndTime";
	public static final String PRO_FC3D_START_TIME = "FC3DStartTime";
	public static final String PRO_QLC_CAN_BET = "QLCCanBet";
	public static final String PRO_QLC_END_TIME = "QLCEndTime";
	public static final String PRO_QLC_START_TIME = "QLCStartTime";
	public static final String PRO_SSQ_CAN_BET = "SSQCanBet";
	public static final String PRO_SSQ_END_TIME = "SSQEndTime";
	public static final String PRO_SSQ_START_TIME = "SSQStartTime";
	public static final String PRO_SERVER_TIME = "ServerTime";
	
	
	 private static final long serialVersionUID = 1L;
	 /**
	  * The can-bet booleans default to false, so a game reads as closed until its setter is
	  * called.
	  */
	 private boolean fc3DCanBet;
	 /**
	  * Times stay raw strings, and nothing in this class parses them or compares them with
	  * serverTime.
	  */
	 private String fc3DEndTime;
	 private String fc3DStartTime;
	 private boolean qlCCanBet;
	 private String qlCEndTime;
	 private String qlCStartTime;
	 /**
	  * Unlike its neighbours, this field starts with capitals, so its accessors are isSSQCanBet
	  * and setSSQCanBet.
	  */
	 private boolean SSQCanBet;
	 private String ssQEndTime;
	 private String ssQStartTime;
	 private String serverTime;
	public boolean isFc3DCanBet() {
		return fc3DCanBet;
	}
	/**
	 * The parameter spells fc3d with a lowercase d, so it differs from the field, and the plain
	 * assignment writes the field without this.
	 */
	public void setFc3DCanBet(boolean fc3dCanBet) {
		fc3DCanBet = fc3dCanBet;
	}
	public String getFc3DEndTime() {
		return fc3DEndTime;
	}
	public void setFc3DEndTime(String fc3dEndTime) {
		fc3DEndTime = fc3dEndTime;
	}
	public String getFc3DStartTime() {
		return fc3DStartTime;
	}
	public void setFc3DStartTime(String fc3dStartTime) {
		fc3DStartTime = fc3dStartTime;
	}
	public boolean isQlCCanBet() {
		return qlCCanBet;
	}
	public void setQlCCanBet(boolean qlCCanBet) {
		this.qlCCanBet = qlCCanBet;
	}
	public String getQlCEndTime() {
		return qlCEndTime;
	}
	public void setQlCEndTime(String qlCEndTime) {
		this.qlCEndTime = qlCEndTime;
	}
	public String getQlCStartTime() {
		return qlCStartTime;
	}
	public void setQlCStartTime(String qlCStartTime) {
		this.qlCStartTime = qlCStartTime;
	}
	public boolean isSSQCanBet() {
		return SSQCanBet;
	}
	/**
	 * Same pattern: sSQCanBet differs from SSQCanBet in case, so the assignment reaches the field.
	 */
	public void setSSQCanBet(boolean sSQCanBet) {
		SSQCanBet = sSQCanBet;
	}
	public String getSsQEndTime() {
		return ssQEndTime;
	}
	public void setSsQEndTime(String ssQEndTime) {
		this.ssQEndTime = ssQEndTime;
	}
	public String getSsQStartTime() {
		return ssQStartTime;
	}
	public void setSsQStartTime(String ssQStartTime) {
		this.ssQStartTime = ssQStartTime;
	}
	public String getServerTime() {
		return serverTime;
	}
	public void setServerTime(String serverTime) {
		this.serverTime = serverTime;
	}

}
