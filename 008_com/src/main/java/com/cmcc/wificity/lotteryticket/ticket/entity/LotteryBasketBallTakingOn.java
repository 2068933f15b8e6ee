package com.cmcc.wificity.lotteryticket.ticket.entity;

import java.io.Serializable;
import java.util.List;

public class LotteryBasketBallTakingOn implements Serializable {

	private static final long serialVersionUID = 1L;
	private String day;
	private String weekId;
	private String teamId;
	private String v0;
	private String v3;
	private String team;
	private String letPoint;
	private String position;
	private List<String> selectlist;
	private String saleFlag;
	private String league;
	private String serviceTime;
	private String endTime;
	private String leagueshort;
	private String basePoint;
	private String g;
	private String l;
	private String date;
	private String result;
	private String time;
	private String cancel;

	public String getDay() {
		return day;
	}

	public String getWeekId() {
		return weekId;
	}

	public String getTeamId() {
		return teamId;
	}

	public List<String> getSelectlist() {
		return selectlist;
	}

	public String getV0() {
		return v0;
	}

	public String getV3() {
		return v3;
	}

	public String getTeam() {
		return team;
	}

	public String getLetPoint() {
		return letPoint;
	}

	public String getPosition() {
		return position;
	}

	public void setSelectlist(List<String> selectlist) {
		this.selectlist = selectlist;
	}

	public String getSaleFlag() {
		return saleFlag;
	}

	public String getLeague() {
		return league;
	}

	public String getServiceTime() {
		return serviceTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getLeagueshort() {
		return leagueshort;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getBasePoint() {
		return basePoint;
	}

	public String getG() {
		return g;
	}

	public String getL() {
		return l;
	}

	public String getDate() {
		return date;
	}

	public String getResult() {
		return result;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public void setWeekId(String weekId) {
		this.weekId = weekId;
	}

	public void setTeamId(String teamId) {
		this.teamId = teamId;
	}

	public void setLeague(String league) {
		this.league = league;
	}

	public void setTeam(String team) {
		this.team = team;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setSaleFlag(String saleFlag) {
		this.saleFlag = saleFlag;
	}

	public void setV0(String v0) {
		this.v0 = v0;
	}

	public void setV3(String v3) {
		this.v3 = v3;
	}

	public void setLetPoint(String letPoint) {
		this.letPoint = letPoint;
	}

	public void setBasePoint(String basePoint) {
		this.basePoint = basePoint;
	}

	public void setG(String g) {
		this.g = g;
	}

	public void setL(String l) {
		this.l = l;
	}

	public void setLeagueshort(String leagueshort) {
		this.leagueshort = leagueshort;
	}

	public void setServiceTime(String serviceTime) {
		this.serviceTime = serviceTime;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setCancel(String cancel) {
		this.cancel = cancel;
	}

}
