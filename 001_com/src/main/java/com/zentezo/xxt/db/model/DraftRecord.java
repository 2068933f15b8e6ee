package com.zentezo.xxt.db.model;

public final class DraftRecord {
	public String uid;
	public String roleId;
	public int schoolId;
	public String recordId;
	public String status;
	public int priority;
	public String content;

}
