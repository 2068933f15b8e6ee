package com.cmcc.wificity.activity.userinfo.bean;

import java.io.Serializable;

public class RuleBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String awardId;

	private String awardLimtValue;

	private String awardName;

	private String awardValue;

	private String message;

	private String rewardCount;

	private String ruleCode;

	private String ruleId;

	private String ruleName;

	private String ruleRemark;

	private String ruleType;

	private String startEffectiveTime;

	private String status;

	public void setAwardId(String awardId) {
		this.awardId = awardId;
	}

	public void setAwardLimtValue(String awardLimtValue) {
		this.awardLimtValue = awardLimtValue;
	}

	public void setAwardName(String awardName) {
		this.awardName = awardName;
	}

	public String getAwardValue() {
		return awardValue;
	}

	public void setAwardValue(String awardValue) {
		this.awardValue = awardValue;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setRewardCount(String rewardCount) {
		this.rewardCount = rewardCount;
	}

	public void setRuleCode(String ruleCode) {
		this.ruleCode = ruleCode;
	}

	public String getRuleId() {
		return ruleId;
	}

	public void setRuleId(String ruleId) {
		this.ruleId = ruleId;
	}

	public String getRuleName() {
		return ruleName;
	}

	public void setRuleName(String ruleName) {
		this.ruleName = ruleName;
	}

	public String getRuleRemark() {
		return ruleRemark;
	}

	public void setRuleRemark(String ruleRemark) {
		this.ruleRemark = ruleRemark;
	}

	public void setRuleType(String ruleType) {
		this.ruleType = ruleType;
	}

	public void setStartEffectiveTime(String startEffectiveTime) {
		this.startEffectiveTime = startEffectiveTime;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
