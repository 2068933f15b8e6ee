package com.cmcc.wificity.lotteryticket.ticket.entity;

import java.io.Serializable;
import java.util.List;

public class LotteryTakingOn implements Serializable {

	private static final long serialVersionUID = 1L;
	private String result;
	private String teamId;
	private String cancel;
	private String league;
	private String team;
	private String weekId;
	private String day;
	private String basePoint;
	private String letPoint;
	private String position;
	private String leagueshort;
	private String endTime;
	private String v3;
	private String v1;
	private String v0;
	private List<String> selectlist;
	private String saleFlag;
	private String serviceTime;
	private String time;

	public void setResult(String result) {
		this.result = result;
	}

	public void setTeamId(String teamId) {
		this.teamId = teamId;
	}

	public void setCancel(String cancel) {
		this.cancel = cancel;
	}

	public void setLeague(String league) {
		this.league = league;
	}

	public void setTeam(String team) {
		this.team = team;
	}

	public void setWeekId(String weekId) {
		this.weekId = weekId;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public void setBasePoint(String basePoint) {
		this.basePoint = basePoint;
	}

	public void setLetPoint(String letPoint) {
		this.letPoint = letPoint;
	}

	public String getTeamId() {
		return teamId;
	}

	public String getTeam() {
		return team;
	}

	public String getDay() {
		return day;
	}

	public String getWeekId() {
		return weekId;
	}

	public String getResult() {
		return result;
	}

	public String getBasePoint() {
		return basePoint;
	}

	public String getLetPoint() {
		return letPoint;
	}

	public String getPosition() {
		return position;
	}

	public List<String> getSelectlist() {
		return selectlist;
	}

	public String getLeagueshort() {
		return leagueshort;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getV3() {
		return v3;
	}

	public String getV1() {
		return v1;
	}

	public String getV0() {
		return v0;
	}

	public void setPosition(String position) {
		this.position = position;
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

	public void setV1(String v1) {
		this.v1 = v1;
	}

	public void setV3(String v3) {
		this.v3 = v3;
	}

	public void setLeagueshort(String leagueshort) {
		this.leagueshort = leagueshort;
	}

	public void setServiceTime(String serviceTime) {
		this.serviceTime = serviceTime;
	}

}
