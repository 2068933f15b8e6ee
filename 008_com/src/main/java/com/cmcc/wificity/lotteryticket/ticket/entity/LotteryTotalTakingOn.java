package com.cmcc.wificity.lotteryticket.ticket.entity;

import java.io.Serializable;
import java.util.List;

public class LotteryTotalTakingOn implements Serializable {

	private static final long serialVersionUID = 1L;
	private String day;
	private String weekId;
	private String teamId;
	private String team;
	private String saleFlag;
	private String league;
	private String serviceTime;
	private String endTime;
	private String position;
	private String leagueshort;
	private List<String> selectlist;
	private String time;
	private LotteryGoal goal;
	private String result;
	private String cancel;

	public List<String> getSelectlist() {
		return selectlist;
	}

	public LotteryGoal getGoal() {
		return goal;
	}

	public String getDay() {
		return day;
	}

	public String getWeekId() {
		return weekId;
	}

	public String getTeamId() {
		return teamId;
	}

	public String getTeam() {
		return team;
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

	public String getPosition() {
		return position;
	}

	public String getLeagueshort() {
		return leagueshort;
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

	public void setLeagueshort(String leagueshort) {
		this.leagueshort = leagueshort;
	}

	public void setServiceTime(String serviceTime) {
		this.serviceTime = serviceTime;
	}

	public void setGoal(LotteryGoal goal) {
		this.goal = goal;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setCancel(String cancel) {
		this.cancel = cancel;
	}

	public String getResult() {
		return result;
	}

}
