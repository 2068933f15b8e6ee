/*
 * One user with string id and name, int gender and roleId, school name, mobile, and a public
 * checked flag. The flag has no accessor and is read or toggled directly. Mobile is filled only
 * through its setter.
 */
package com.zentezo.xxt.module;

import java.io.Serializable;

public class UserModel implements Serializable {

	private static final long serialVersionUID = 1L;
	private String userId;
	private String userName;
	private int gender;
	private int roleId;
	private String schoolName;
	private String mobile;
	/**
	 * False in both constructors: the five-argument one sets it explicitly, and the no-arg one
	 * relies on the boolean default.
	 */
	public boolean checked;


	public UserModel() {
		super();
	}

	/**
	 * Does not take mobile, so it stays null until setMobile is called.
	 */
	public UserModel(String userId, String userName, int gender, int roleId, String schoolName) {
		super();
		this.userId = userId;
		this.userName = userName;
		this.gender = gender;
		this.roleId = roleId;
		this.schoolName = schoolName;
		this.checked = false;
	}

	public int getGender() {
		return gender;
	}

	public String getMobile() {
		return mobile;
	}

	public int getRoleId() {
		return roleId;
	}

	public String getSchoolName() {
		return schoolName;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setRoleId(int roleId) {
		this.roleId = roleId;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

}
