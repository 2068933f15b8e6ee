package com.zentezo.xxt.module;

import java.util.List;

/**
 * The account lookup's answer: status "1" found; then either one account (uid, ticket, flags) or
 * the list of the phone's accounts.
 */
public class LoginResult {
	public String status;
	public String uid;
	public String ticket;
	public String xxtUserId;
	public boolean isTeacher;
	public boolean isPayedUser;
	public boolean isCode;
	public boolean isXxt;
	public List<GroupItem> userList;
}
