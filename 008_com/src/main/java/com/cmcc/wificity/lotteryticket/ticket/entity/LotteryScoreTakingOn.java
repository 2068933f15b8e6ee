package com.cmcc.wificity.lotteryticket.ticket.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class LotteryScoreTakingOn implements Serializable {

	private static final long serialVersionUID = 1L;
	private String leagueshort;
	private String league;
	private String teamId;
	private String team;
	private String result;
	private String saleFlag;
	private String serviceTime;
	private String endTime;
	private String position;
	private List<String> selectlist;
	private String day;
	private String weekId;
	private String time;
	private Map<String,Object> scoreMap;
	private String cancel;

	public String getLeagueshort() {
		return leagueshort;
	}

	public String getLeague() {
		return league;
	}

	public String getTeamId() {
		return teamId;
	}

	public String getTeam() {
		return team;
	}

	public String getResult() {
		return result;
	}

	public String getSaleFlag() {
		return saleFlag;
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

	public Map<String,Object> getScoreMap() {
		return scoreMap;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public void setSelectlist(List<String> selectlist) {
		this.selectlist = selectlist;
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

	public void setScoreMap(Map<String,Object> scoreMap) {
		this.scoreMap = scoreMap;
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
