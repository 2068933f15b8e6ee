package com.zentezo.xxt.module;

import java.util.List;

/**
 * A contact group of the school-messaging account, with its members; checked marks it chosen as
 * recipients.
 */
public class GroupModel {
	private String groupId;
	private String groupName;
	private String groupType;
	private String userCount;
	private List<UserModel> users;
	public boolean checked;

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getGroupType() {
		return groupType;
	}

	public void setGroupType(String groupType) {
		this.groupType = groupType;
	}

	public void setUserCount(String userCount) {
		this.userCount = userCount;
	}

	public List<UserModel> getUsers() {
		return users;
	}

	public void setUsers(List<UserModel> users) {
		this.users = users;
	}
}
