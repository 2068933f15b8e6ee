package com.cmcc.wificity.activity.userinfo.bean;

import java.io.Serializable;

public class UserGradeInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private int awardValue;

	private String ruleId;

	private String ruleName;

	private int totalCount;

	public int getAwardValue() {
		return awardValue;
	}

	public void setAwardValue(int awardValue) {
		this.awardValue = awardValue;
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

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
}
