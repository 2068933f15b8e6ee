package com.cmcc.wificity.activity.userinfo.bean;

import java.io.Serializable;

public class EmLevelBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String awardId;

	private String awardName;

	private String awardValue;

	private String gradeId;

	private String gradeImgPath;

	private String gradeName;

	private String gradeNo;

	private String aMaxwardValue;

	public void setAwardId(String awardId) {
		this.awardId = awardId;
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

	public void setGradeId(String gradeId) {
		this.gradeId = gradeId;
	}

	public String getGradeImgPath() {
		return gradeImgPath;
	}

	public void setGradeImgPath(String gradeImgPath) {
		this.gradeImgPath = gradeImgPath;
	}

	public String getGradeName() {
		return gradeName;
	}

	public void setGradeName(String gradeName) {
		this.gradeName = gradeName;
	}

	public void setGradeNo(String gradeNo) {
		this.gradeNo = gradeNo;
	}

	public String getaMaxwardValue() {
		return aMaxwardValue;
	}

	public void setaMaxwardValue(String aMaxwardValue) {
		this.aMaxwardValue = aMaxwardValue;
	}
}
