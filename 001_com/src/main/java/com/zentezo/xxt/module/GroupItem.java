package com.zentezo.xxt.module;

/**
 * One school-messaging account (role) of a phone number, as the account lookup lists it.
 */
public class GroupItem {
	public String id;
	public String xxtUserId;
	public String mobile;
	public String name;
	public String loginName;
	public String roleId;
	public String roleName;
	public String schoolName;
	public String isTeacher;
	public String isCode;
	public String ticket;
	public String isXxt;
	public String isPayedUser;
	/** The account's user id and the name shown when choosing a role. */
	public String userId;
	public String displayName;
}
