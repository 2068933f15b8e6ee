package com.cmcc.wificity.newspapers.entity;

/** Whether a phone number subscribes to the mobile newspaper, and its city. */
public class ShoujibaoIsbook {
	public String code;
	public String message;
	public boolean isbook;
	public String cityName;
}
