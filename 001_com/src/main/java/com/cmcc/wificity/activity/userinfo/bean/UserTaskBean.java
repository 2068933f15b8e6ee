package com.cmcc.wificity.activity.userinfo.bean;

import java.io.Serializable;

public class UserTaskBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String createTime;

	private String reward;

	private String task;

	private String ruleCode;

	private String ruleRemark;

	private String ruleType;

	private String ruleid;

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getReward() {
		return reward;
	}

	public void setReward(String reward) {
		this.reward = reward;
	}

	public String getTask() {
		return task;
	}

	public void setTask(String task) {
		this.task = task;
	}

	public String getRuleCode() {
		return ruleCode;
	}

	public String getRuleRemark() {
		return ruleRemark;
	}

	public String getRuleType() {
		return ruleType;
	}

	public String getRuleid() {
		return ruleid;
	}
}
