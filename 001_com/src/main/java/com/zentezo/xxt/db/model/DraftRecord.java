package com.zentezo.xxt.db.model;

public final class DraftRecord {
	public String uid;
	public String roleId;
	public String schoolId;
	public String recordId;
	public int status;
	public int priority;
	public String content;

}
