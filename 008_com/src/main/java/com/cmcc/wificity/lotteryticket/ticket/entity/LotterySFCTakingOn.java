package com.cmcc.wificity.lotteryticket.ticket.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class LotterySFCTakingOn implements Serializable {

	private static final long serialVersionUID = 1L;
	private String saleFlag;
	private String league;
	private String teamId;
	private String serviceTime;
	private String endTime;
	private String position;
	private String leagueshort;
	private String team;
	private List<String> selectlist;
	private String day;
	private String weekId;
	private String time;
	private Map<String,Object> sfcMap;
	private String result;
	private String cancel;
	private String basePoint;
	private String date;

	public String getSaleFlag() {
		return saleFlag;
	}

	public String getLeague() {
		return league;
	}

	public String getTeamId() {
		return teamId;
	}

	public String getServiceTime() {
		return serviceTime;
	}

	public String getEndTime() {
		return endTime;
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

	public String getTeam() {
		return team;
	}

	public Map<String,Object> getSfcMap() {
		return sfcMap;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public void setSelectlist(List<String> selectlist) {
		this.selectlist = selectlist;
	}

	public String getDay() {
		return day;
	}

	public String getWeekId() {
		return weekId;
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

	public void setSfcMap(Map<String,Object> sfcMap) {
		this.sfcMap = sfcMap;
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

	public void setBasePoint(String basePoint) {
		this.basePoint = basePoint;
	}

	public String getDate() {
		return date;
	}

	public String getResult() {
		return result;
	}

	public String getBasePoint() {
		return basePoint;
	}

}
