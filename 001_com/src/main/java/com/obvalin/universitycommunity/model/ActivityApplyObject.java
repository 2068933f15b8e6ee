/*
 * Holds the fields of an activity application as public strings with no behaviour; dates and ids
 * are text too.
 */
package com.obvalin.universitycommunity.model;

/**
 * this object content information about apply for activity
 */
public class ActivityApplyObject extends ResponseData{

	public String trueName;
	public String gender;
	public String email;
	public String phone;
	public String collegeId;
	public String majorId;
	public String departmentId;
	public String enterDate;
	public String provine;
	public String userId;
	public String activityid;
}
