package com.cmcc.wificity.area10088.soft.bean.user;

/** The user's number and balance (yuan) as the zone's server gives them. */
public class UserInfo {
	public String phoneNumber;
	public float balance;
}
