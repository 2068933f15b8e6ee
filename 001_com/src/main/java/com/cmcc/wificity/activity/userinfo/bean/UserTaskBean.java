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

	private String describe;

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

	public void setRuleCode(String ruleCode) {
		this.ruleCode = ruleCode;
	}

	public void setRuleRemark(String ruleRemark) {
		this.ruleRemark = ruleRemark;
	}

	public void setRuleType(String ruleType) {
		this.ruleType = ruleType;
	}

	public void setRuleid(String ruleid) {
		this.ruleid = ruleid;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}
}
