/*
 * Holds one student union entry as public string fields, mixing college data with user fields; as
 * a ResponseData it can be ordered by any public field name through compareTo.
 */
package com.obvalin.universitycommunity.model;

/**
 * 学生会
 * 
 */
public class StudentUnionObject extends ResponseData {

	/** 学校id */
	public String collegeId;
	public String collegeName;
	public String floorboard;
	/** 状态 */
	public String collegeStatus;
	/** 建立时间 */
	public String buildtime;
	/** 兴趣 */
	public String interest;
	public String president;
	/** 人数 */
	public String numpeople;
	public String isv;
	/*** 用户id */
	public String userId;
	/** 用户类型 */
	public String userType;
	/** 昵称 */
	public String nickName;
	/** 头像地址 */
	public String headImageUrl;
}
