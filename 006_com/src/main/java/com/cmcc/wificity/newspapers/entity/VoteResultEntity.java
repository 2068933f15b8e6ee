package com.cmcc.wificity.newspapers.entity;

/** The answer to a like ("digg") or dislike: the new count of that flag. */
public class VoteResultEntity {
	public String code;
	public String message;
	public String flag;
	public int count;
}
